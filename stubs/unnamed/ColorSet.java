/* Stand-in for the in-house ad SDK's content module (not rebuilt): what its news feed tells the page. */
package unnamed;

import java.util.List;

public interface ColorSet {
    void onDataLoaded(LoadMode loadMode, List<String> titles);

    void onLoadFailed(String message);

    void onRetry();

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onEmptyData();
}
