package unnamed;

/** Values wrapped around an element ({@link Iterators#unwrapElement}). */
public final class ElementWrappers {

    private ElementWrappers() {
    }

    public interface Wrapper {
        Object getElement();
    }
}
