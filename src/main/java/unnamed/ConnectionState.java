/*
 * Immutable bundle that ties one connection's name and tag to its handler, factory, callback,
 * options, settings and lock; every field is set once by the constructor.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class ConnectionState {
    public final String name;
    public final Handler handler;
    public final Factory factory;
    public final Callback callback;
    public final Options options;
    public final Settings settings;
    public final ReentrantLock lock;
    public final String tag;

    /**
     * The tag is the fourth argument, between factory and callback, though its field is declared
     * last.
     */
    public ConnectionState(String n, Handler h, Factory f, String t, Callback c, Options o, Settings s, ReentrantLock r) {
        name = n;
        handler = h;
        factory = f;
        callback = c;
        options = o;
        settings = s;
        lock = r;
        tag = t;
    }
}
