package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Integer value whose type is the module's built-in int type.
 */
public final class IntTypeResolver extends ValueHolder<Integer> {
    /**
     * The int is boxed to Integer to fit the generic holder.
     */
    public IntTypeResolver(int value) {
        super(value);
    }

    // returns the built-in int type of the given module
    @NotNull
    @Override
    public IntTypeValue resolveIntType(@NotNull ModuleRef module) {
        NullChecks.checkNotNullParameter(module, "module");
        IntTypeValue intType = module.getBuiltIns().getIntType();
        // Fails fast if the built-ins return null, keeping this method's non-null contract.
        NullChecks.checkNotNullExpressionValue(intType, "module.builtIns.intType");
        return intType;
    }
}
