/*
 * Shows an air-quality page for one city: a RecyclerView driven by AirQualityAdapter under an
 * action bar whose background follows the current AQI. initView builds the views, attaches the
 * adapter and listeners, then calls loadData. loadData fetches page data for cityId through
 * LocationService and passes it to the adapter together with title. Both title and cityId are
 * injected by ARouter and then overwritten from the shared FragmentArgs.INSTANCE in onAttach and
 * whenever the fragment becomes visible; a changed cityId triggers a reload. The adapter's
 * onVisible and onInvisible calls are kept in step with userVisible across onPause,
 * setUserVisibleHint and an ActionRegistry observer.
 */
package com.obraren.weather;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.obraren.common.view.CommonActionBar;
import com.telravik.tool.network.response.IResponse;
import com.obraren.tools.bean.WPageDataBean;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.adapter.AirQualityAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ActionRegistry;
import unnamed.DeferredInit;
import unnamed.EventLogger2;
import unnamed.FragmentArgs;
import unnamed.LocationService;
import unnamed.Refreshable;
import unnamed.ScrollListener;
import unnamed.StatusBarHelper;
import unnamed.StatsReporter;
import unnamed.StringDecoder;
import unnamed.TouchInterceptor;
import unnamed.WeatherIconMapper;

public class AirQualityFragment extends LayoutBaseFragment implements Refreshable {
    public CommonActionBar actionBar;
    public RecyclerView recyclerView;
    public ImageView backButton;

    /**
     * Null until initView runs, which is why setUserVisibleHint, onPause, refreshData and the
     * observer all check it first.
     */
    public AirQualityAdapter adapter;
    public View titleBarUnderLine;
    public NewsLinearLayoutManager layoutManager;

    @Autowired
    public String title;

    @Autowired
    public String cityId;

    public RelativeLayout backLayout;
    public TextView backText;

    /**
     * Written through setBackgroundRes; loadData computes its own local background value and
     * leaves this field untouched.
     */
    public int backgroundRes;

    public boolean loaded = false;

    public String adapterTag = StringDecoder.decode("");

    /**
     * Holds the latest visibility hint and is cleared in onPause; the ActionRegistry observer
     * reads it to choose between onVisible and onInvisible.
     */
    public boolean userVisible = false;
    /**
     * Set in initView; until then a visible hint skips the title refresh and reload in
     * setUserVisibleHint.
     */
    public boolean viewCreated = false;

    static {
        StringDecoder.decode("");
    }

    /**
     * Stores the value and also returns it, so a caller can assign and use it in one expression.
     */
    public static int setBackgroundRes(AirQualityFragment fragment, int backgroundRes) {
        fragment.backgroundRes = backgroundRes;
        return backgroundRes;
    }

    /**
     * These static getters return the current field values, which are null before initView.
     */
    public static AirQualityAdapter getAdapter(AirQualityFragment fragment) {
        return fragment.adapter;
    }

    public static CommonActionBar getActionBar(AirQualityFragment fragment) {
        return fragment.actionBar;
    }

    public static NewsLinearLayoutManager getLayoutManager(AirQualityFragment fragment) {
        return fragment.layoutManager;
    }

    public static RelativeLayout getBackLayout(AirQualityFragment fragment) {
        return fragment.backLayout;
    }

    public static TextView getBackText(AirQualityFragment fragment) {
        return fragment.backText;
    }

    public static RecyclerView getRecyclerView(AirQualityFragment fragment) {
        return fragment.recyclerView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Replaces the values injected by ARouter with those held by the shared FragmentArgs
        // instance; whichever of the two runs last decides title and cityId.
        FragmentArgs args = FragmentArgs.INSTANCE;
        title = args.getTitle();
        cityId = args.getCityId();
    }

    @Override
    public void onPause() {
        super.onPause();
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (adapter != null) {
            adapter.onInvisible();
        }

        // With this false, a later ActionRegistry change hides the adapter content instead of
        // showing it.
        userVisible = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Early hints that arrive before initView only reach super and leave userVisible
        // unchanged.
        if (adapter == null) {
            return;
        }

        EventLogger2.logEvent("", "", "");

        userVisible = isVisibleToUser;

        if (isVisibleToUser) {
            if (viewCreated) {
                // Returning here also skips adapter.onVisible below, so the content is not marked
                // visible on this hint.
                if (shouldSkipRefresh()) {
                    return;
                }

                // Kept for comparison and must be non-null, since equals is called on it. If the
                // id moves from 101 to 102, loadData refetches; if it stays 101, only the title is
                // reset.
                String oldCityId = cityId;

                FragmentArgs args = FragmentArgs.INSTANCE;
                title = args.getTitle();
                cityId = args.getCityId();

                actionBar.setTitle(title);
                if (!oldCityId.equals(cityId)) {
                    loadData();
                }
            }

            adapter.onVisible();
        } else {
            adapter.onInvisible();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.weather_air_quality_activity;
    }

    @Override
    public void refreshData() {
        // Marks the inherited refreshed flag, then only redraws data already held by the adapter;
        // nothing is fetched.
        isRefreshed = true;

        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void loadData() {
        // Both callbacks hide the dialog, so it closes on success, on a null result and on
        // failure.
        showLoadingDialog();
        LocationService.getInstance().requestPageData(cityId, StringDecoder.decode(""), new IResponse<WPageDataBean>() {
            @Override
            public void onSuccess(WPageDataBean pageBean) {
                hideLoadingDialog();
                // A null bean leaves the action bar and the adapter as they were.
                if (pageBean == null) {
                    return;
                }

                // The action bar colour is picked from the real-time AQI as an integer, mapped to
                // a drawable by WeatherIconMapper.
                int backgroundRes = WeatherIconMapper.getBackgroundRes(pageBean.realTimeWeather.getAqiInt());
                actionBar.setActionBarBackgroundResource(backgroundRes);
                adapter.setData(pageBean, title);
            }

            @Override
            public void onFailure(String message, String stateCode) {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void initView() {
        actionBar = rootView.findViewById(R.id.actionbar);
        backButton = rootView.findViewById(R.id.back_button);
        titleBarUnderLine = rootView.findViewById(R.id.title_bar_under_line);
        titleBarUnderLine.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);

        // Set early so that later visibility hints can refresh the title and reload on a city
        // change.
        viewCreated = true;

        actionBar.setupStyle();
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setTitleColor(StringDecoder.decode(""));

        // This local variable is the action bar's own back button, not the backButton field hidden
        // above; the margins are in pixels.
        ImageView backButton = actionBar.getBackButton();
        backButton.setPadding(0, 0, 0, 0);
        backButton.setImageResource(R.drawable.ic_arrow_white);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        layoutParams.leftMargin = 10;
        layoutParams.bottomMargin = 10;
        backButton.setLayoutParams(layoutParams);

        recyclerView = rootView.findViewById(R.id.air_quality_recycler_view);
        // Using the child fragment manager ties any fragments the adapter hosts to this fragment's
        // lifecycle.
        adapter = new AirQualityAdapter(adapterTag, getChildFragmentManager());
        layoutManager = new NewsLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        backLayout = rootView.findViewById(R.id.rl_back);
        backText = rootView.findViewById(R.id.tv_back);

        // Posting puts DeferredInit on the UI thread's message queue, so it runs after initView
        // has returned.
        backLayout.post(new DeferredInit(this));

        // Must come after the adapter and action bar are set up, because onSuccess writes to both.
        loadData();

        actionBar.setTitle(title);

        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Jumps back to the first item, restores the title and hides this back-to-top
                // text.
                recyclerView.scrollToPosition(0);
                actionBar.setTitle(title);
                StatusBarHelper.report(StringDecoder.decode(""));
                backText.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Both helpers receive this fragment and can reach its views through the static getters.
        recyclerView.addOnItemTouchListener(new TouchInterceptor(this));
        recyclerView.addOnScrollListener(new ScrollListener(this));

        // The observer lives only while this fragment is active. For a matching value, adapter
        // visibility follows userVisible; any other value hides the adapter content.
        ActionRegistry.observe(StringDecoder.decode(""), this, new Observer<String>() {
            @Override
            public void onChanged(String changeCityId) {
                if (adapter == null) {
                    return;
                }

                if (StringDecoder.decode("").equals(changeCityId)) {
                    if (userVisible) {
                        adapter.onVisible();
                    } else {
                        adapter.onInvisible();
                    }
                } else {
                    adapter.onInvisible();
                }
            }
        });

        // Sends one statistics record with five arguments once setup has finished.
        StatsReporter.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
    }
}
