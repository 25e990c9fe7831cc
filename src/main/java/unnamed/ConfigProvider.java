/*
 * Declares a provider with two required configuration values and one optional setting that may be
 * null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConfigProvider extends BaseProvider {
    public @NotNull
    ConfigValue getPrimaryValue();

    public @Nullable
    OptionalSetting getOptionalSetting();

    public @NotNull
    ConfigValue getSecondaryValue();

}
