/*
 * Supplies an executor's threads: each one is a non-daemon thread at the fixed priority, named
 * with the prefix followed by a counter that every call shares.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes numbered threads of one priority, named prefix + number. */
public class PoolThreadFactory implements ThreadFactory {
    private final int priority;
    private final String prefix;
    /**
     * getAndIncrement is atomic and starts at 1, so concurrent calls never share a name. For
     * example, prefix "pool-" gives pool-1 and then pool-2.
     */
    private final AtomicInteger number = new AtomicInteger(1);

    public PoolThreadFactory(int priority, String prefix) {
        this.priority = priority;
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, prefix + number.getAndIncrement());
        thread.setDaemon(false);
        thread.setPriority(priority);
        return thread;
    }
}
