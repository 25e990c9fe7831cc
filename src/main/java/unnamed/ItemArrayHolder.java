/*
 * Wraps an ArrayItem array and gives it element-wise equality and a hash code that is computed
 * once and then cached.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ItemArrayHolder {
    public final ArrayItem[] items;
    public final int size;
    /**
     * Zero means the hash has not been computed yet, so a hash that really comes out as zero is
     * recomputed on every call.
     */
    public int cachedHashCode;

    public ItemArrayHolder(final ArrayItem... values) {
        this.items = values;
        this.size = values.length;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        return (this == o) || ((o != null) && (this.getClass() == o.getClass()) && Arrays.equals(this.items, ((ItemArrayHolder) o).items));
    }

    @Override
    public int hashCode() {
        int result = this.cachedHashCode;
        if (result == 0) {
            result = 17;
            result = 31 * result + Arrays.hashCode(items);
            this.cachedHashCode = result;
        }
        return result;
    }

    public ArrayItem[] getItems() {
        // Returns a copy, so callers that reorder or replace entries leave this holder's array
        // unchanged.
        return this.items.clone();
    }

    @Nullable
    public ArrayItem getItem(final int index) {
        return this.items[index];
    }
}
