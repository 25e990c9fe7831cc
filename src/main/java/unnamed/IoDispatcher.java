package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher of file and disk work (kotlinx-coroutines' IO dispatcher). */
public final class IoDispatcher {
    public static final IoDispatcher instance = new IoDispatcher();
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();
    public static final CoroutineDispatcher io = dispatcher;

    private IoDispatcher() {
    }
}
