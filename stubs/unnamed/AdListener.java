package unnamed;

/**
 * Stand-in for the in-house ad SDK's ad listener (com.cyridor.yun's, renamed). There is no ad service here: the
 * stand-in ad handler only ever reports onAdFailed ("no ad").
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(String error) {
    }

    public void onAdExposed() {
    }

    public void onAdClicked() {
    }

    public void onAdShown() {
    }

    public void onAdClosed() {
    }

    public void onAdTimeout() {
    }

    public void onAdError(AdErrorInfo error) {
    }

    public void onAdSuccess(AdResponse response) {
    }

    public void onAdDisplayed() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedDetail(AdErrorInfo error) {
    }
}
