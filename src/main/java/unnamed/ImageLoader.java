package unnamed;

import android.content.Context;

/** The calendar screens report their ad entrance (where the user came from) through this; it goes to the log. */
public class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /** Reports the ad entrance and activity of the page (analytics, not rebuilt: see EventTracker). */
    public void load(String entrance, String activityId) {
        EventTracker.trackEvent("ad_entrance", String.valueOf(entrance), String.valueOf(activityId));
    }

    /** A request of the image library (Glide) for this context. */
    public com.bumptech.glide.RequestManager newRequest() {
        return com.bumptech.glide.Glide.with(context);
    }

    /** Loads an image (Glide); {@code into(view)} shows it. */
    public com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> load(String url) {
        return com.bumptech.glide.Glide.with(context).load(url);
    }
}
