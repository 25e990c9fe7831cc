/*
 * Builds a new alert each time show() runs. The retry button reads the listener field when it is
 * clicked, so the listener may be set before or after showing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/** The offline notice of a city page, with a retry button. */
public class LoadingDialog {
    public interface OnActionListener {
        default void onRetry() {
        }
    }

    private final Activity activity;
    public OnActionListener listener;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // Without an activity, or while it is finishing, nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(StringDecoder.decode(""))
                .setPositiveButton("重试", (dialog, which) -> {
                    if (listener != null) {
                        listener.onRetry();
                    }
                })
                .show();
    }

    /** The retry button runs [retry]. */
    public void setOnRetryListener(Runnable retry) {
        // Replaces any earlier listener; only onRetry is overridden.
        listener = new OnActionListener() {
            @Override
            public void onRetry() {
                retry.run();
            }
        };
    }
}
