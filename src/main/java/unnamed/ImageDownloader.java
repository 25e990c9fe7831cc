package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** Loads a picture from its address into an image view (Glide). */
public final class ImageDownloader {
    private ImageDownloader() {
    }

    /** Loads the picture with rounded corners of the given radius (px). */
    public static void load(String url, int radius, ImageView view) {
        Glide.with(view).load(url).transform(new RoundedCorners(radius)).into(view);
    }

    public static void loadInto(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }
}
