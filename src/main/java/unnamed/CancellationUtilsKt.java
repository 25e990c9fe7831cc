/*
 * Builds a CancellationException that carries both a message and a cause, because that exception's
 * constructor only takes a message.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CancellationUtilsKt {
    public static final @NotNull
    CancellationException newCancellationException(@Nullable String message, @Nullable Throwable cause) {
        CancellationException $this$apply = new CancellationException(message);
        $this$apply.initCause(cause);
        return $this$apply;
    }

}
