/*
 * Fragment reachable through a router path that polls once a minute and refreshes the weather of
 * the city on its current tab. startRefreshTimer first stores the current time in PrefsStore. Each
 * tick then refreshes only when every gate passes: hasAdapterItems is false, the permission,
 * app-state and block checks pass, 15 minutes have passed since the stored time, and the activity
 * and refresh layout are still alive. A refresh asks the view model to reload the tab, posts a
 * VideoReadyEvent and stores a new time. bindViews starts the Lottie animation and wires the retry
 * view.
 */
package com.lanbefen.weather.fragment;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PermissionUtils;
import com.quavanix.tools.fragment.LayoutBaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import unnamed.PreferenceHolder;
import unnamed.PrefsStore;
import kotlin.Unit;
import unnamed.AppStateHolder;
import unnamed.StringDecoder;
import unnamed.VideoReadyEvent;
import unnamed.WeatherDataHolder;

@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {
    /**
     * Holds the subscription from startRefreshTimer; each call replaces it with a new one.
     */
    public Disposable refreshDisposable;
    public static final String EMPTY_STRING = StringDecoder.lookup("");
    public boolean isInitialized;
    public FrameLayout adContainer;
    public LottieAnimationView animationView;
    public Button actionButton;
    public TextView retryView;
    public boolean pendingLoad = false;

    // Checks once a minute whether the weather should be refreshed again.
    public final void startRefreshTimer() {
        String refreshTimeKey = EMPTY_STRING;

        // Stamping the start time means no refresh can happen until at least 15 minutes after the
        // timer starts.
        PrefsStore.putLong(refreshTimeKey, System.currentTimeMillis());

        // interval first emits after 60 seconds, and each tick is delivered on the main thread, so
        // the activity and view checks below run on the UI thread.
        refreshDisposable = Observable.interval(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    // Passed to refreshCity as its completion callback; it then calls
                    // requestWeather(FALSE, true).
                    private Unit onRefreshFinished() {
                        CityWeatherFragment.this.requestWeather(Boolean.FALSE, true);
                        return null;
                    }

                    @Override
                    public void accept(Long aLong) throws Exception {
                        // A true result ends the tick without touching the stored time.
                        boolean weatherEmpty = hasAdapterItems(CityWeatherFragment.this);

                        if (weatherEmpty) {
                            return;
                        }

                        boolean returnMode = false;

                        // The refresh path runs only when all three checks pass; otherwise
                        // returnMode is true and the tick only does lookups.
                        if (PermissionUtils.isGranted(StringDecoder.lookup("")) && AppStateHolder.lookup.isReady(getActivity()) && !PreferenceHolder.getInstance().isBlocked()) {
                            returnMode = false;
                        } else {
                            returnMode = true;
                        }

                        String refreshTimeKey = StringDecoder.lookup("");
                        int minimumMinutes = 15;

                        if (!returnMode) {
                            long lastRefreshTime = PrefsStore.getLong(refreshTimeKey);
                            // Integer division floors the result: 899,999 ms gives 14 minutes, so
                            // there is no refresh, while 900,000 ms gives 15 and refreshes.
                            long minutesSinceLastRefresh = (System.currentTimeMillis() - lastRefreshTime) / (1000 * 60);
                            if (minutesSinceLastRefresh >= minimumMinutes) {
                                // Stops the refresh if the activity is gone or finishing, or the
                                // refresh layout is null.
                                if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing() || getRefreshLayout(CityWeatherFragment.this) == null) {
                                    return;
                                }

                                StringDecoder.lookup("");
                                StringDecoder.lookup("");
                                StringDecoder.lookup("");
                                StringDecoder.lookup("");

                                getViewModel(CityWeatherFragment.this).refreshCity(getTabPosition(CityWeatherFragment.this),
                                        () -> onRefreshFinished());

                                EventBus.getDefault().post(new VideoReadyEvent());

                                // The time is stored when the request is sent, not when it
                                // finishes, so the next refresh is counted from this tick.
                                PrefsStore.putLong(refreshTimeKey, System.currentTimeMillis());
                            } else {
                                StringDecoder.lookup("");
                                // Remaining milliseconds: after 10 minutes, 900,000 − 600,000 =
                                // 300,000.
                                String nextRefreshInfo = StringDecoder.lookup("") + (minimumMinutes * 60 * 1000 - (System.currentTimeMillis() - PrefsStore.getLong(refreshTimeKey)));
                            }
                        } else {
                            StringDecoder.lookup("");
                            StringDecoder.lookup("");
                        }
                    }
                });
    }

    public final void ensureActivity() {
        if (getActivity() == null) {
        }
    }

    /**
     * animationView and retryView must already be assigned, since both are dereferenced here.
     */
    public final void bindViews() {
        WeatherDataHolder.initialize();

        LottieAnimationView animationView = this.animationView;

        String animationName = StringDecoder.lookup("");
        animationView.setAnimation(animationName);

        this.animationView.playAnimation();

        this.retryView.setOnClickListener(view -> onRetryClick(view));
    }

}
