package unnamed;

import java.util.Iterator;

/** An iterator that does not support {@link #remove}; subclasses give hasNext and next. */
public abstract class AbstractIterator<E> implements Iterator<E> {

    protected AbstractIterator() {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
