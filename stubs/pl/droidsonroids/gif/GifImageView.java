/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif; its native decoder does not load on the JVM): the view that shows a GifDrawable (an ImageView).
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
