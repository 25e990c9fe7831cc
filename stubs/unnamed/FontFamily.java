/* Stand-in for the in-house ad SDK's content module (not rebuilt): the feed's ad and content events. */
package unnamed;

public interface FontFamily {
    void onAdClick();

    void loadDataError(String errorMessage);

    void onContentImpression(String title);

    void onContentClick();

    void onAdImpression(String title);
}
