/*
 * Stand-in for the in-house ad SDK's content module (not rebuilt; no content service here): a page that asks
 * for the news feed with its TextStyle is told there is no content (ColorSet.onEmptyData), so it gets no channels.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class StyleApplier {
    private static final StyleApplier INSTANCE = new StyleApplier();

    public static StyleApplier getInstance() {
        return INSTANCE;
    }

    /** Loads the feed for the page that the style's ColorSet answers: there is no content. */
    public void apply(Activity activity, TextStyle style) {
        ColorSet colorSet = style.getColorSet();
        if (colorSet != null) colorSet.onEmptyData();
    }

    /** The feed page of a channel: no content here, so an empty page. */
    public Fragment createChannelPage(String channel, LoadMode loadMode) {
        return new Fragment();
    }
}
