package com.google.common.collect;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import com.google.common.annotations.GwtCompatible;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Deque;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Queue;

import com.google.common.collect.AbstractIndexedIterator;
import unnamed.FeatureFlags;
import unnamed.TextUtils2;
import com.google.common.collect.PeekingIterator;
import unnamed.UnmodifiableListIterator;
import com.google.common.collect.OptionalValue;
import unnamed.Multiset;
import com.google.common.collect.AbstractIterator;
import unnamed.Limit;
import com.google.common.collect.Logger;
import com.google.common.collect.OptionalValues;

@GwtCompatible(emulated = true)
public final class Iterators {
    @SuppressLint("StaticFieldLeak")
    public static Context applicationContext;

    public static <V> OptionalValue<V> optionalOf(final V value) {
        // All null values share one EMPTY holder; every other value gets a new holder.
        if (value == null) {
            /*noinspection unchecked*/
            return (OptionalValue<V>) OptionalValues.ValueHolder.EMPTY;
        }
        return new OptionalValues.ValueHolder<>(value);
    }

    // Walks down to the child under the point and tells whether the touch may be handled as a scroll.
    public static boolean findNestedScrollTarget(@NonNull View view, PointF p, boolean scrollUp) {
        // A visible view that can still scroll down stops the search with false at once.
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) return false;
        if (view instanceof ViewGroup && p != null && !isScrollableView(view)) {
            ViewGroup vg = (ViewGroup) view;
            final int count = vg.getChildCount();
            PointF cp = new PointF();
            for (int i = 0; i < count; i++) {
                View child = vg.getChildAt(i);
                if (isPointInChildView(vg, child, p.x, p.y, cp)) {
                    // A child tagged "fixed" under the point blocks scroll handling for the whole
                    // subtree.
                    if ("fixed".equals(child.getTag())) return false;
                    // The point is moved into the child's coordinates for the recursive call and
                    // restored afterwards, so the caller's PointF comes back unchanged.
                    p.offset(cp.x, cp.y);
                    boolean r = findNestedScrollTarget(child, p, scrollUp);
                    p.offset(-cp.x, -cp.y);
                    return r;
                }
            }
        }
        // Reached when no child contains the point or the view is not searched further.
        return scrollUp || view.canScrollVertically(-1);
    }

    public static int blendColors(@ColorInt int color1, @ColorInt int color2, float ratio) {
        // Clamped to 0..1; for alpha 0 to 255 at ratio 0.5 the result is 0 + (int) 127.5 = 127.
        ratio = Math.max(Math.min(ratio, 1f), 0f);
        int a1 = Color.alpha(color1);
        int r1 = Color.red(color1);
        int g1 = Color.green(color1);
        int b1 = Color.blue(color1);
        a1 += (int) ((Color.alpha(color2) - a1) * ratio);
        r1 += (int) ((Color.red(color2) - r1) * ratio);
        g1 += (int) ((Color.green(color2) - g1) * ratio);
        b1 += (int) ((Color.blue(color2) - b1) * ratio);
        return Color.argb(a1, r1, g1, b1);
    }

    // Copies the stream; returns false as soon as the limit tells to stop.
    public static boolean copyLimited(InputStream is, OutputStream os, Limit limit, int bufferSize) throws IOException {
        int gt = is.available();
        // When available() gives no estimate, 500 * 1024 = 512000 bytes is used as the expected
        // total.
        if (gt <= 0) gt = 500 * 1024;
        byte[] buffer = new byte[bufferSize];
        int r, t = 0;
        // Checked once before any bytes are read.
        if (exceeds(limit, 0, gt)) return false;
        while ((r = is.read(buffer, 0, bufferSize)) != -1) {
            os.write(buffer, 0, r);
            t += r;
            if (exceeds(limit, t, gt)) return false;
        }
        // Flushed only after a full copy; an early false return leaves flushing to the caller.
        os.flush();
        return true;
    }

    public static <T> void readEntries(Multiset<T> multiset, ObjectInputStream in, int countEntries) throws IOException, ClassNotFoundException {
        for (int i = 0; i < countEntries; i++) {
            @SuppressWarnings("unchecked") T value = (T) in.readObject();
            // Each entry is an object followed by its count; the stream must have been written in
            // this order.
            int count = in.readInt();
            multiset.add(value, count);
        }
    }

    public static File getDiskCacheDir(Context context, boolean preferExternal) {
        File cacheDir = null;
        String cacheDirPath;
        String externalStorageState;
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        } catch (IncompatibleClassChangeError e) {
            externalStorageState = "";
        }
        if (preferExternal
                && Environment.MEDIA_MOUNTED.equals(externalStorageState)
                && context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File file = new File(new File(new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data"), context.getPackageName()), "cache");
            if (!file.exists()) {
                if (file.mkdirs()) {
                    try {
                        // A failure here is only logged; the directory is still used.
                        new File(file, ".nomedia").createNewFile();
                    } catch (IOException e) {
                        Logger.log(4, null, "Can't create \".nomedia\" file in application external cache directory");
                    }
                } else {
                    Logger.log(5, null, "Unable to create external cache directory");
                    // A null here sends the method to the internal cache below.
                    file = null;
                }
            }
            cacheDir = file;
        }
        if (cacheDir == null) cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            cacheDirPath = TextUtils2.newStringBuilder("/data/data/")
                    .append(context.getPackageName()).append("/cache/").toString();
            Logger.log(5, null, "Can't define system cache directory! '%s' will be used.", cacheDirPath);
            cacheDir = new File(cacheDirPath);
        }
        return cacheDir;
    }

    public static <T> T getNextOrDefault(Iterator<? extends T> it, T def) {
        if (it.hasNext()) return it.next();
        return def;
    }

    public static int longHashCode(long l) {
        // Folds the high half into the low half; 0x1_0000_0001 gives 1 ^ 1 = 0.
        return (int)(l ^ (l >>> 32));
    }

    /**
     * Clamps instead of wrapping; 3000000000L gives Integer.MAX_VALUE.
     */
    public static int saturatedLongToInt(long longValue) {
        if (longValue > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (longValue < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) longValue;
    }

    public static long bytesToLong(byte b0, byte b1, byte b2, byte b3, byte b4, byte b5, byte b6, byte b7) {
        // b0 is the most significant byte; masking with 0xff stops sign extension, so a byte of -1
        // adds 255, not -1.
        return ((long) b1 & 0xff) << 48 | ((long) b0 & 0xff) << 56 | ((long) b2 & 0xff) << 40 | ((long) b3 & 0xff) << 32 | ((long) b4 & 0xff) << 24 | ((long) b5 & 0xff) << 16 | ((long) b6 & 0xff) << 8 | ((long) b7 & 0xff);
    }

    /**
     * An empty iterator.
     */
    public enum EmptyModifiableIterator implements Iterator<Object> {
        INSTANCE;

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            // Always fails the state check, since this iterator never returns an element.
            FeatureFlags.checkState(false, "no calls to next() since the last call to remove()");
        }
    }

    public static final class ArrayIterator<T> extends AbstractIndexedIterator<T> {
        public final int offset;

        public ArrayIterator(T[] array, int offset, int length, int index) {
            super(length, index);
            this.offset = offset;
            this.array = array;
        }

        public static final UnmodifiableListIterator<Object> EMPTY =
                new ArrayIterator<>(new Object[0], 0, 0, 0);

        public final T[] array;


        @Override
        public T get(int index) {
            // The index is relative to offset, so valid indexes run from 0 to length - 1.
            return array[offset + index];
        }
    }

    public static class PeekingIteratorImpl<E> implements PeekingIterator<E> {

        public final Iterator<? extends E> source;
        public boolean hasPeeked;
        public E peekedValue;

        public PeekingIteratorImpl(Iterator<? extends E> source) {
            this.source = Objects.requireNonNull(source);
        }

        @Override
        public boolean hasNext() {
            return hasPeeked || source.hasNext();
        }

        @Override
        public E next() {
            if (!hasPeeked) {
                return source.next();
            }
            E result = peekedValue;
            hasPeeked = false;
            // Cleared so the iterator holds no reference to an element it has returned.
            peekedValue = null;
            return result;
        }

        @Override
        public E peek() {
            if (!hasPeeked) {
                peekedValue = source.next();
                hasPeeked = true;
            }
            return peekedValue;
        }

        @Override
        public void remove() {
            // After peek() the source has already handed out the peeked element, so removing
            // through it would remove that element rather than the one last returned by next().
            FeatureFlags.checkState(!hasPeeked, "Can't remove after you've peeked at next");
            source.remove();
        }
    }

    public static class MergingIterator<T>
            extends AbstractIterator<T> {

        // Heap of the source iterators, ordered by the element each one shows next.
        public final Queue<PeekingIterator<T>> queue;

        public MergingIterator(
                Iterable<? extends Iterator<? extends T>> iterators,
                final Comparator<? super T> itemComparator)
        {
            Comparator<PeekingIterator<T>> heapComparator =
                    new Comparator<PeekingIterator<T>>() {
                        @Override
                        public int compare(PeekingIterator<T> o1, PeekingIterator<T> o2) {
                            return itemComparator.compare(o1.peek(), o2.peek());
                        }
                    };

            queue = new PriorityQueue<>(2, heapComparator);

            for (Iterator<? extends T> iterator : iterators) {
                // Only non-empty iterators enter the heap, because the comparator calls peek(),
                // which needs an element.
                if (iterator.hasNext()) {
                    queue.add(peekingIterator(iterator));
                }
            }
        }

        @Override
        public boolean hasNext() {
            return !queue.isEmpty();
        }

        @Override
        public T next() {
            // The iterator is taken out before it is advanced, since changing its head while
            // inside the heap would break the heap order.
            PeekingIterator<T> nextIter = queue.remove();
            T next = nextIter.next();
            // Put back only if it still has items, so it is placed again by its new head.
            if (nextIter.hasNext()) {
                queue.add(nextIter);
            }
            return next;
        }
    }

    public static class ConcatenatedIterator<T> implements Iterator<T> {
        /* The last iterator to return an item. */
        public Iterator<? extends T> lastReturned;

        /* The current iterator to get items from. */
        @SuppressWarnings("unchecked")
        public Iterator<? extends T> current = (Iterator<? extends T>) ArrayIterator.EMPTY;

        /*
         * We track the "meta iterators," the iterators-of-iterators, below. Usually, topMeta is the
         * only one. But if current.next() returns an iterator itself, we need to place that meta
         * iterator on the front of metas.
         */
        /* The top meta iterator. */
        public Iterator<? extends Iterator<? extends T>> topTierMeta;

        /* The next meta iterator to call next() on. */
        public Deque<Iterator<? extends Iterator<? extends T>>> metas;

        public ConcatenatedIterator(Iterator<? extends Iterator<? extends T>> topTierMeta) {
            this.topTierMeta = Objects.requireNonNull(topTierMeta);
        }

        @Override
        public boolean hasNext() {
            while (true) {
                // A meta that yielded a null iterator fails here rather than later.
                Objects.requireNonNull(current);
                if (current.hasNext()) {
                    return true;
                }
                // Find a nonempty meta, or null if none is left.
                Iterator<? extends Iterator<? extends T>> nextMeta;
                // Skips exhausted metas, taking them from the front of the deque until one has an
                // iterator left or none remain.
                while (true) {
                    if (topTierMeta != null && topTierMeta.hasNext()) {
                        nextMeta = topTierMeta;
                        break;
                    }
                    if (metas == null || metas.isEmpty()) {
                        nextMeta = null;
                        break;
                    }
                    topTierMeta = metas.removeFirst();
                }
                topTierMeta = nextMeta;
                if (topTierMeta == null) {
                    return false; // no more metas, so we're out of items
               }

                current = topTierMeta.next();
                // An inner ConcatenatedIterator is flattened into this one rather than nested, so
                // deep chains of concatenations do not make each hasNext() and next() recurse
                // through every level.
                if (current instanceof ConcatenatedIterator) {
                    @SuppressWarnings("unchecked") // checked by instanceof check above
                            ConcatenatedIterator<T> topMostConcatenated =
                            (ConcatenatedIterator<T>) current;
                    // Its current iterator is taken over directly; no item of it is skipped or
                    // repeated.
                    current = topMostConcatenated.current;

                    // copy so that metas and metas.get(i).metas are never aliased
                    if (this.metas == null) {
                        this.metas = new ArrayDeque<>();
                    }
                    // The meta this iterator was reading goes on the front of the deque, so it
                    // resumes only after the inner iterator's metas are used up.
                    this.metas.addFirst(this.topTierMeta);
                    if (topMostConcatenated.metas != null) {
                        while (!topMostConcatenated.metas.isEmpty()) {
                            // Taking from the inner deque's back and adding to this deque's front
                            // keeps the inner order and empties the inner deque, so the two never
                            // share entries.
                            this.metas.addFirst(topMostConcatenated.metas.removeLast());
                        }
                    }
                    // The inner top meta becomes the next source of iterators.
                    this.topTierMeta = topMostConcatenated.topTierMeta;
                }
            }
        }

        @Override
        public T next() {
            if (hasNext()) {
                // Kept so remove() acts on the iterator that gave the last item, even after
                // hasNext() has moved current forward.
                lastReturned = current;
                return current.next();
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void remove() {
            FeatureFlags.checkState(lastReturned != null, "no calls to next() since the last call to remove()");
            lastReturned.remove();
            lastReturned = null;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        // The cast to T is erased, so any throwable, checked or not, is thrown without being
        // declared.
        throw (T) t;
    }
}
