package unnamed;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;

import org.jetbrains.annotations.NotNull;

/**
 * A send waiter that also carries a callback to run with its element.
 */
public final class PendingSend<E> extends Waiter<E> {
    @JvmField
    @NotNull
    public final BooleanCallback<E, UnitValue> resumption;

    public PendingSend(E element, @NotNull Continuation<? super UnitValue> waiter, @NotNull BooleanCallback<? super E, UnitValue> onUndeliveredClause) {
        super(element, waiter);
        // The cast is unchecked; it holds because the callback is only ever passed element(),
        // which is an E.
        resumption = (BooleanCallback<E, UnitValue>) onUndeliveredClause;
    }

    @Override
    public boolean tryResume() {
        if (!super.tryResume())
        {
            return false;
        }  
        else
        {
            return true;
        } 
    }

    @Override
    public void notifyUndelivered() {
        OnUndeliveredElementKt.callUndeliveredElement(resumption, element(), continuation.getContext());
    }

}
