package unnamed;

import java.util.Iterator;

/** An iterator that can show its next element without moving past it. */
public interface PeekingIterator<E> extends Iterator<E> {

    /** Returns the element that {@link #next} would return, without advancing. */
    E peek();

    @Override
    E next();

    @Override
    void remove();
}
