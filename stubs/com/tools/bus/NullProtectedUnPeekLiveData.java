/*
 * Stand-in for UnPeekLiveData's NullProtectedUnPeekLiveData (com.tools.bus, not on Maven Central): a LiveData that
 * an observer only sees from the next value on (no replay of the value set before it started), and that drops
 * null values unless it was made to allow them. Only the members the app calls.
 */
package com.tools.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class NullProtectedUnPeekLiveData<T> extends MutableLiveData<T> {
    private final boolean allowNull;
    private int version;

    public NullProtectedUnPeekLiveData(boolean allowNull) {
        this.allowNull = allowNull;
    }

    @Override
    public void setValue(T value) {
        if (value == null && !allowNull) {
            return;
        }
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        final int since = version;
        super.observe(owner, new Observer<T>() {
            private int seen = since;

            @Override
            public void onChanged(T value) {
                if (version > seen) {
                    seen = version;
                    observer.onChanged(value);
                }
            }
        });
    }
}
