package unnamed;

import java.util.Map;

/** Synchronized views that lock on a given mutex (the public collection wrappers lock on themselves). */
public final class Synchronized {

    private Synchronized() {
    }

    /** A map entry whose reads and writes lock on the mutex. */
    public static class SynchronizedEntry<K, V> implements Map.Entry<K, V> {
        private final Map.Entry<K, V> delegate;
        private final Object mutex;

        public SynchronizedEntry(Map.Entry<K, V> delegate, Object mutex) {
            this.delegate = delegate;
            this.mutex = mutex == null ? this : mutex;
        }

        @Override
        public K getKey() {
            synchronized (mutex) {
                return delegate.getKey();
            }
        }

        @Override
        public V getValue() {
            synchronized (mutex) {
                return delegate.getValue();
            }
        }

        @Override
        public V setValue(V value) {
            synchronized (mutex) {
                return delegate.setValue(value);
            }
        }

        @Override
        public boolean equals(Object o) {
            synchronized (mutex) {
                return delegate.equals(o);
            }
        }

        @Override
        public int hashCode() {
            synchronized (mutex) {
                return delegate.hashCode();
            }
        }
    }
}
