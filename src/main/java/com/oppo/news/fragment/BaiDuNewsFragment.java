/*
 * Hosts a tabbed news pager whose content loads only once, the first time the fragment is reported
 * visible. setUserVisibleHint triggers initData, which builds a TextStyle with content callbacks,
 * installs the adapter and ViewPager settings, applies the style through StyleApplier and then
 * calls setupTabs to link the tabs to the pager. onDataLoaded later feeds the loaded titles to the
 * adapter and records each title's page index. Tab callbacks switch a tab's custom title view
 * between a larger selected size and the smaller default.
 */
package com.oppo.news.fragment;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.oppo.news.databinding.FragmentBaiduNewsItemLayoutBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.content.base.info.InfoTextSize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FontFamily;
import unnamed.StyleApplier;
import unnamed.TextStyle;
import unnamed.EventReporter;
import unnamed.LoadMode;
import unnamed.ColorSet;
import unnamed.StringDecoder;

public class BaiDuNewsFragment extends BaseBindingFragment<FragmentBaiduNewsItemLayoutBinding>
        implements ColorSet, TabLayout.OnTabSelectedListener {

    public static final String DEFAULT_TEXT = StringDecoder.lookup("");
    /**
     * Indexed by pager position in configureTab, so the adapter must not report more pages than
     * this array holds (eight).
     */
    public static final String[] tabTitles = {
            StringDecoder.lookup(""),
            StringDecoder.lookup(""),
            StringDecoder.lookup(""),
            StringDecoder.lookup(""),
            StringDecoder.lookup(""),
            StringDecoder.lookup(""),
            StringDecoder.lookup(""),
            StringDecoder.lookup("")};

    public TabLayoutMediator tabLayoutMediator;
    /**
     * Created in initData; filled by onDataLoaded as title to page index.
     */
    public Map<String, Integer> indexByTitle;
    public BaiDuNewsAdapter adapter;
    /**
     * Set before the view exists; setupTabs reads it to choose between the content view and the
     * empty view.
     */
    public boolean userVisible;
    /**
     * Stays true until the first visible hint, which also guards initData from running twice.
     */
    public boolean firstLoad = true;

    public static BaiDuNewsFragment newInstance(Boolean userVisible) {
        BaiDuNewsFragment fragment = new BaiDuNewsFragment();
        fragment.setUserVisible(userVisible);
        return fragment;
    }

    @Override
    public FragmentBaiduNewsItemLayoutBinding inflateBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentBaiduNewsItemLayoutBinding.inflate(inflater);
    }

    /**
     * Builds the unselected look (18f); onTabSelected raises it to 22f and onTabUnselected
     * restores 18f.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        TextView tabTitle = new TextView(getContext());
        tabTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        tabTitle.setText(tabTitles[position]);
        tabTitle.setTextSize(18f);
        tabTitle.setTextColor(Color.parseColor(StringDecoder.lookup("")));
        tab.setCustomView(tabTitle);
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        TextView tabTitle = (TextView) tab.getCustomView();
        if (tabTitle != null) {
            tabTitle.setTextColor(Color.parseColor(StringDecoder.lookup("")));
            tabTitle.setTextSize(22f);
        }
        // No selection report is sent while the first visible load has not yet happened.
        if (!firstLoad) {
            EventReporter.report(
                    StringDecoder.lookup(""),
                    StringDecoder.lookup(""),
                    StringDecoder.lookup(""),
                    StringDecoder.lookup(""),
                    tabTitle.getText().toString());
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView tabTitle = (TextView) tab.getCustomView();
        if (tabTitle != null) {
            tabTitle.setTextColor(Color.parseColor(StringDecoder.lookup("")));
            tabTitle.setTextSize(18f);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Clearing firstLoad before initData means later visibility changes never rebuild the adapter
     * or reattach the mediator.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && firstLoad) {
            EventReporter.report(StringDecoder.lookup(""),
                    StringDecoder.lookup(""),
                    StringDecoder.lookup(""));
            firstLoad = false;
            initData();
        }
    }

    /**
     * Needs binding and an adapter already set on the pager, so it runs at the end of initData.
     */
    public final void setupTabs() {
        if (userVisible) {
            binding.contentView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.contentView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }

        // The mediator calls configureTab once for each adapter position, giving each tab its own
        // TextView title.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            configureTab(tab, position);
        });

        // The indicator spans the tab's content rather than the whole tab width.
        binding.tabLayout.setTabIndicatorFullWidth(false);
        tabLayoutMediator.attach();
        // Registered after attach, so only selections made after the tabs are built reach
        // onTabSelected.
        binding.tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * Step order matters: the adapter is set on the ViewPager2 before setupTabs, since
     * TabLayoutMediator.attach requires a pager with an adapter.
     */
    public void initData() {
        StringDecoder.lookup("");
        StringDecoder.lookup("");

        //配置contentSdk数据加载样式
        TextStyle.Builder builder = TextStyle.newBuilder(DEFAULT_TEXT);
        builder.setText(StringDecoder.lookup(""));
        builder.setLeading(10);
        builder.setMargin(10000);
        builder.setItalic(false);
        builder.setTextSize(InfoTextSize.NORMAL);
        // These callbacks only build local message strings.
        builder.setFontFamily(new FontFamily() {
            @Override
            public void onAdClick() {

            }

            @Override
            public void loadDataError(String errorMessage) {
                StringDecoder.lookup("");
                String message = StringDecoder.lookup("") + errorMessage;
            }

            @Override
            public void onContentImpression(String title) {
                StringDecoder.lookup("");
                String message = StringDecoder.lookup("") + title;
            }

            @Override
            public void onContentClick() {

            }

            @Override
            public void onAdImpression(String title) {
                StringDecoder.lookup("");
                String message = StringDecoder.lookup("") + title;
            }
        });

        // The fragment itself serves as the style's ColorSet.
        builder.setColorSet(this);
        TextStyle textStyle = builder.build();

        indexByTitle = new HashMap<>();
        adapter = new BaiDuNewsAdapter(this);
        binding.viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current page alive.
        binding.viewPager.setOffscreenPageLimit(1);
        // Swiping is off, so pages change only through tab selection.
        binding.viewPager.setUserInputEnabled(false);
        StyleApplier.getInstance().apply(getActivity(), textStyle);
        setupTabs();
    }

    /**
     * A null list is ignored. With duplicate titles the later index wins, e.g. [A, B, A] maps A to
     * 2 and B to 1.
     */
    @Override
    public void onDataLoaded(@NonNull LoadMode loadMode, @Nullable List<String> titles) {

        if (titles == null) {
            return;
        }
        StringDecoder.lookup("");
        String message = StringDecoder.lookup("") + titles;
        for (int i = 0; i < titles.size(); i++) {
            indexByTitle.put(titles.get(i), i);
        }
        if (adapter != null) {
            // Each load replaces the adapter's data and mode, then redraws every page.
            adapter.setData(titles);
            adapter.setLoadMode(loadMode);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Failure only builds a message string; the pager keeps its current data.
     */
    @Override
    public void onLoadFailed(String string) {
        StringDecoder.lookup("");
        String message = StringDecoder.lookup("") + string;
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void onLoadMoreComplete() {
    }

    @Override
    public void onEmptyData() {
    }

    public void setUserVisible(boolean userVisible) {
        this.userVisible = userVisible;
    }

}
