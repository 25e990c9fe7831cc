package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the in-house ad SDK's ad view settings (no ad service here): the container and view maker. */
public class AdViewFactory {
    private ViewGroup container;
    private ViewCreator viewCreator;

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setViewCreator(ViewCreator viewCreator) {
        this.viewCreator = viewCreator;
    }

    /** Makes the view of an ad of a given type. */
    public interface ViewCreator {
        View create(int type, Context context, ViewGroup parent, Object params);
    }
}
