package unnamed;

/** Stand-in for the in-house ad SDK's ad listener (no ad service here: only onAdFailed is ever called). */
public abstract class AdListener {
    public abstract void onAdLoaded();

    public abstract void onAdFailed(String error);

    public void onAdExposed() {
    }

    public abstract void onAdClicked();

    public void onAdShown() {
    }

    public void onAdClosed() {
    }

    public void onAdTimeout() {
    }
}
