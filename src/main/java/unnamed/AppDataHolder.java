package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * What the app hands to its live wallpaper: the app's own wallpaper picture (null until the app sets one; the
 * wallpaper then draws the system's) and whether the wallpaper should bring the app's task to the front once.
 */
public class AppDataHolder {
    private static final AppDataHolder INSTANCE = new AppDataHolder();

    public Bitmap wallpaper;
    public boolean bringToFront;

    public static AppDataHolder getInstance() {
        return INSTANCE;
    }

    /** The app's wallpaper picture, as held. */
    public Bitmap loadWallpaper(Context context) {
        return wallpaper;
    }
}
