package com.oppo.news.fragment;

import androidx.fragment.app.Fragment;

/**
 * The base of the news package's pages (BaseBindingFragment makes the view binding). Unlike the app's
 * com.telravik AbstractFragment it sets up nothing by itself: the news page loads when it is shown
 * (setUserVisibleHint).
 */
public abstract class AbstractFragment extends Fragment {
}
