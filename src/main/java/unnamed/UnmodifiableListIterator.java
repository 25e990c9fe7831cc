package unnamed;

import java.util.ListIterator;

/** A list iterator that does not support {@link #remove}, {@link #add} or {@link #set}. */
public abstract class UnmodifiableListIterator<E> extends AbstractIterator<E> implements ListIterator<E> {

    protected UnmodifiableListIterator() {
    }

    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
