/* Stand-in for SmartRefreshLayout 1.x (not on Maven Central): builds the header that each new layout shows. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.view.View;

public interface DefaultRefreshHeaderCreator {
    View createRefreshHeader(Context context, View layout);
}
