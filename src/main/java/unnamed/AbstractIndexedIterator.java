/*
 * A two-way list cursor over indexes 0 to size-1: position sits between elements, next reads
 * get(position) and then advances, and previous steps back and then reads. For example, with size
 * 3 at position 3, hasNext is false and previous returns get(2).
 */
package unnamed;

import java.util.NoSuchElementException;

/** A list iterator over {@code size} positions whose elements {@link #get} gives by index. */
public abstract class AbstractIndexedIterator<E> extends UnmodifiableListIterator<E> {
    private final int size;
    private int position;

    protected abstract E get(int index);

    protected AbstractIndexedIterator(int size, int position) {
        Checks.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return get(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        // At the start this is -1, and nextIndex is 0.
        return position - 1;
    }
}
