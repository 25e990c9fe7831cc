/*
 * Emitter whose emit never returns: throwing null raises a NullPointerException on every call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StubEmitter implements Emitter {

    @Nullable
    @Override
    public Object emit(Object contentSummary, @NotNull Context context) {
        throw null;
    }
}
