package unnamed;

/** The holders behind {@link Iterators#optionalOf}: one shared EMPTY holder, and a holder per value. */
public final class OptionalValues {

    private OptionalValues() {
    }

    public static final class ValueHolder<V> implements OptionalValue<V> {
        public static final ValueHolder<Object> EMPTY = new ValueHolder<>(null);

        private final V value;

        public ValueHolder(V value) {
            this.value = value;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public boolean isPresent() {
            return value != null;
        }
    }
}
