/*
 * Shows one city's weather as a scrolling RecyclerView inside a parent WeatherFragment, with a
 * pull-to-refresh layout around it. The parent receives the header data, the page index and scroll
 * offsets from this fragment, but only when it really is a WeatherFragment. The listeners set up
 * in initListeners turn touch and scroll events into updates of a running scroll index, a scroll
 * state, a refreshing flag and playback calls. Holders that are attached to the list are refreshed
 * on demand. A one-time check in checkLoadMore schedules a delayed holder refresh.
 */
package com.lanbefen.weather.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavanix.tools.fragment.LayoutBaseFragment;
import com.quavanix.tools.holder.BaseHolder;
import com.lanbefen.weather.holder.MainWeatherRealtimeHolder;
import com.lanbefen.weather.holder.MurphyNewsHolder;
import com.lanbefen.weather.holder.MurphyNewsHolder2;
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2;
import com.lanbefen.weather.viewmodel.CityWeatherViewModel;
import io.reactivex.disposables.Disposable;
import unnamed.RomDetectionKt;
import unnamed.PrefsStore;
import unnamed.DensityUtils;
import unnamed.TaskScheduler;
import unnamed.DayNightFlags;
import unnamed.StringDecoder;
import unnamed.AppSettings2;
import unnamed.VideoPlayState;

@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {
    /**
     * Static, so every instance of this fragment shares this one Disposable.
     */
    public static Disposable disposable;
    public SimpleExoPlayer exoPlayer;
    public int loadCount = 0;

    public Boolean cachedFlag = null;
    public LottieAnimationView lottieAnimationView, lottieAnimationView2;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public VideoPlayState playState;
    /**
     * Together with cityId, cityKey, cityName, adCode and pageIndex, these strings are what
     * updateWeatherHeader hands to the parent. Most start empty, but cityId starts null.
     */
    public String videoUrl = "";
    public String address = "";
    public String videoUrl2 = "";
    public String cityId;
    public String cityKey;
    public int pageIndex = 0;
    public String cityName = "";
    public boolean animEnabled = false;
    public boolean isPlaybackStarted = false;
    public boolean isRefreshing = false;
    public String adCode = "";
    public String cityCode;
    public boolean isAnimating = false;

    public final AppCityWeatherViewModelV2 viewModel = new AppCityWeatherViewModelV2();


    /**
     * Built with the application object from Utils.getApp(), so it does not depend on the fragment
     * being attached.
     */
    public final CityWeatherViewModel viewModel2 = new CityWeatherViewModel(Utils.getApp());

    /**
     * Used both as the page position sent to the parent and as the value compared against
     * DensityUtils.dp(300.0F) in updateWeatherHeader.
     */
    public int cityIndex;

    /**
     * Runs only when the global DayNightFlags.created flag and isAnimating are both true. It
     * clears the global flag, so a repeat call does nothing until something sets that flag again.
     */
    public final void startRealtimeAnimation() {
        if (!DayNightFlags.created || !isAnimating) {
            return;
        }
        DayNightFlags.created = false;
        // getChildAt(0) is the first attached view, the top visible row, which is not always
        // adapter position 0.
        View firstView = recyclerView.getChildAt(0);
        if (firstView != null) {
            boolean isMainWeatherRealtimeHolder = recyclerView.getChildViewHolder(firstView) instanceof MainWeatherRealtimeHolder;
            if (isMainWeatherRealtimeHolder) {
                ((MainWeatherRealtimeHolder) recyclerView.getChildViewHolder(firstView)).playAnimation();
            }
        }


    }

    /**
     * Returns early for a null or empty cityId and when the page is not user visible, so hidden
     * pages never update the parent's header.
     */
    public final void updateWeatherHeader() {
        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        if (!isUserVisible()) {
            return;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            // For example, if cityIndex is 120 and DensityUtils.dp(300.0F) returns 900, top is
            // true.
            boolean top = cityIndex < DensityUtils.dp(300.0F);
            ((WeatherFragment) parent).updateWeather(top, videoUrl, address,
                    adCode, cityName, cityId, cityKey,
                    pageIndex);
        }
    }

    public final void scheduleDelayedCheck() {
        // The lambda calls refreshVisibleHolder one second later, not at once.
        TaskScheduler.schedule(() -> refreshVisibleHolder(), 1000L);
    }

    /**
     * Forwards the scroll delta with cityIndex. If the parent is not a WeatherFragment, the call
     * is dropped.
     */
    public final void notifyParentOffset(int dy) {
        Fragment p = getParentFragment();
        if (p instanceof WeatherFragment) {
            ((WeatherFragment) p).onAdScroll(dy, cityIndex);
        }
    }

    public final void notifyParentPosition() {
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            ((WeatherFragment) parent).onPageChanged(cityIndex);
        }
    }

    /**
     * Visits only views currently attached to the list, so holders that are off screen are not
     * refreshed. Only BaseHolders whose shouldRefresh() returns true reload their data.
     */
    public final void refreshVisibleHolders() {
        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                if (vh instanceof BaseHolder) {
                    BaseHolder holder = (BaseHolder) vh;
                    if (holder.shouldRefresh()) {
                        holder.refreshData();
                    }
                }
            }
        }
    }

    /**
     * refreshLayout and recyclerView must already be assigned, because all three listeners are
     * attached to them here.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initListeners() {
        refreshLayout.setOnRefreshListener_2(this::onRefreshRequest);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_UP and ACTION_CANCEL refresh the parent's float ad. ACTION_MOVE calls
                // refreshFloatAd2 and marks the scroll state as -1 when the list is scrolled away
                // from the top.
                if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    if (getParentFragment() instanceof WeatherFragment) {
                        ((WeatherFragment) getParentFragment()).refreshFloatAd();
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    ((WeatherFragment) getParentFragment()).refreshFloatAd2();
                    if (getCurrentIndex(CityWeatherFragment.this) > 0 || getRecyclerView(CityWeatherFragment.this).canScrollVertically(-1)) {
                        setScrollState(CityWeatherFragment.this, -1);
                    }
                }
                // Returning false leaves the event to the RecyclerView, so normal scrolling still
                // works.
                return false;
            }
        });


        // Runs on every intercepted touch and always returns false, so it only observes events and
        // never takes over the gesture.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent event) {
                setPageVisible(CityWeatherFragment.this, true);
                int itemCount = getRecyclerView(CityWeatherFragment.this).getLayoutManager().getItemCount();
                RecyclerView.LayoutManager layoutManager = getRecyclerView(CityWeatherFragment.this).getLayoutManager();
                // findViewByPosition returns null while the last adapter item is not laid out, and
                // then nothing below runs.
                View lastView = layoutManager.findViewByPosition(itemCount - 1);
                if (lastView != null) {
                    if (rv.getChildViewHolder(lastView) instanceof MurphyNewsHolder) {
                        MurphyNewsHolder holder = (MurphyNewsHolder) rv.getChildViewHolder(lastView);
                        if (isMoving(CityWeatherFragment.this)) {
                            // Only when the last item is fully visible does a touch on the
                            // holder's button stop the parent from intercepting. With 8 items, a
                            // touch on the button applies page index 7, and a touch elsewhere
                            // applies 0.
                            boolean isLastItem = getNewsLayoutManager(CityWeatherFragment.this).findLastCompletelyVisibleItemPosition() == itemCount - 1;
                            if (isLastItem) {
                                boolean onAction = holder.isTouchOnButton(event.getRawX(), event.getRawY());
                                rv.requestDisallowInterceptTouchEvent(onAction);
                                if (onAction) {
                                    applyPageIndex(CityWeatherFragment.this, itemCount - 1);
                                } else {
                                    applyPageIndex(CityWeatherFragment.this, 0);
                                }

                            }
                            // Set on every intercepted event while moving, so the flag is cleared
                            // once the last item is no longer fully visible.
                            setRefreshing(CityWeatherFragment.this, isLastItem);
                        }

                    }
                    // The same logic as the MurphyNewsHolder branch, for the second holder type.
                    // The two checks are independent.
                    if (rv.getChildViewHolder(lastView) instanceof MurphyNewsHolder2) {
                        MurphyNewsHolder2 holder = (MurphyNewsHolder2) rv.getChildViewHolder(lastView);
                        if (isMoving(CityWeatherFragment.this)) {
                            boolean isLastItem = getNewsLayoutManager(CityWeatherFragment.this).findLastCompletelyVisibleItemPosition() == itemCount - 1;
                            if (isLastItem) {
                                boolean onAction = holder.isTouchOnButton(event.getRawX(), event.getRawY());
                                rv.requestDisallowInterceptTouchEvent(onAction);
                                if (onAction) {
                                    applyPageIndex(CityWeatherFragment.this, itemCount - 1);
                                } else {
                                    applyPageIndex(CityWeatherFragment.this, 0);
                                }
                            }
                            setRefreshing(CityWeatherFragment.this, isLastItem);
                        }

                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }


        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(-1) is false at the very top, so the running index resets to
                // 0 before data reload and player restart.
                if (!getRecyclerView(CityWeatherFragment.this).canScrollVertically(-1)) {
                    setCurrentIndex(CityWeatherFragment.this, 0);
                    reloadData(CityWeatherFragment.this);
                    restartPlayer(CityWeatherFragment.this);
                }
                // RecyclerView state 0 is SCROLL_STATE_IDLE and 1 is SCROLL_STATE_DRAGGING. Idle
                // restores play state and scroll state 0 and starts playback. Dragging pauses.
                // Settling (2) only sets scroll state -1.
                if (newState == 0) {
                    setPlayState(CityWeatherFragment.this, true);
                    setScrollState(CityWeatherFragment.this, 0);
                } else {
                    setScrollState(CityWeatherFragment.this, -1);
                }
                if (newState == 1) {
                    pauseForDrag(CityWeatherFragment.this);
                } else if (newState == 0) {
                    startPlayback(CityWeatherFragment.this);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!getRecyclerView(CityWeatherFragment.this).canScrollVertically(-1)) {
                    setCurrentIndex(CityWeatherFragment.this, 0);
                    setScrollState(CityWeatherFragment.this, 0);
                }
                // The index becomes a running sum of vertical scroll deltas. For example, from 100
                // a dy of 30 gives 130.
                setCurrentIndex(CityWeatherFragment.this, getCurrentIndex(CityWeatherFragment.this) + dy);
                reloadData(CityWeatherFragment.this);
                restartPlayer(CityWeatherFragment.this);
                // Scrolling down into the bottom sets refreshing. Scrolling up clears it only when
                // animEnabled is on and there is still room to scroll down.
                if (dy > 0 && !getRecyclerView(CityWeatherFragment.this).canScrollVertically(1)) {
                    setRefreshing(CityWeatherFragment.this, true);
                } else if (dy < 0 && isAnimEnabled()) {
                    if (getRecyclerView(CityWeatherFragment.this).canScrollVertically(1))
                        setRefreshing(CityWeatherFragment.this, false);
                }
                // Called on every scroll callback, after the index and refreshing flag are
                // updated.
                triggerPlayback(CityWeatherFragment.this);
            }
        });
    }

    public final void checkLoadMore() {
        // Every condition must hold, including the in-memory alreadyTriggered guard and the
        // PrefsStore check on the same key that is written below.
        if (RomDetectionKt.isOppoWithoutFlag() && AppSettings2.pageData.isEnabled() && !alreadyTriggered && !PrefsStore.isShown(StringDecoder.lookup(""))) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            // At least two attached children are needed, and adapter position 1 must pass
            // isViewVisible, before the delayed refresh is scheduled.
            if (lm instanceof LinearLayoutManager && lm.getChildCount() >= 2
                    && isViewVisible(lm.findViewByPosition(1), (LinearLayoutManager) lm)) {
                scheduleDelayedCheck();
                // Set in memory and recorded in PrefsStore, so this block does not run again for
                // this fragment.
                alreadyTriggered = true;
                PrefsStore.markShown(StringDecoder.lookup(""), true);
            }
        }
    }

    public boolean alreadyTriggered = false;
    public boolean moving = false;

}
