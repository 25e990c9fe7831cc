package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The lunar days that the QingRi calendar marks with an icon: day text to icon name, icon name to drawable. No file
 * of the first commit names such a day or icon, so both tables are empty and every cell shows its text only.
 */
public final class LunarLabelMap {
    public static final Map<String, String> labelNames = new HashMap<>();
    private static final Map<String, Integer> ICONS = new HashMap<>();

    private LunarLabelMap() {
    }

    public static Map<String, Integer> iconResIds() {
        return ICONS;
    }
}
