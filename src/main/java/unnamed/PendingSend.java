/*
 * Pairs an element waiting to be sent with its suspended continuation and a handler for an element
 * that is never delivered.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;

import org.jetbrains.annotations.NotNull;

public final class PendingSend<E> extends Waiter<E> {
    @JvmField
    @NotNull
    public final Function1<E, Unit> resumption;

    public PendingSend(E element, @NotNull Continuation<? super Unit> waiter, @NotNull Function1<? super E, Unit> onUndeliveredClause) {
        super(element, waiter);
        // Unchecked cast; a function that accepts any supertype of E also accepts E.
        resumption = (Function1<E, Unit>) onUndeliveredClause;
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
        // Hands the element to the stored handler through the coroutine library, using the waiting
        // continuation's context.
        OnUndeliveredElementKt.callUndeliveredElement(resumption, element(), continuation.getContext());
    }

}
