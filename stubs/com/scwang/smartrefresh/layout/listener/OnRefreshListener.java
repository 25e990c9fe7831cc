/* Stand-in for SmartRefreshLayout 1.x (not on Maven Central): told when the user pulled the layout to refresh. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
