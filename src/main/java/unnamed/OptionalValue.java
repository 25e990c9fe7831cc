package unnamed;

/** A value that may be absent (null). */
public interface OptionalValue<V> {

    V get();

    boolean isPresent();
}
