/*
 * Runs a chain of splash-ad attempts and reports its end at most once. start sets the logo's
 * visibility from hotStart and loads the ad of adPosition. If that load fails and splashAdp is set
 * and differs, load tries once more with splashAdp. Any other failure, or the shown ad closing,
 * calls finish. The finished flag lets the finish callback run only on the first end. The setters
 * belong before start, since each attempt reads the current adPosition and splashAdp.
 */
package com.beldavik.template.module.launch.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.beldavik.template.databinding.ViewMainStartupBinding;
import com.espou.bankru.R;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * The start-up (splash) view: it shows the splash ad of its ad position (the splash position when that one has
 * none) over the app's logo and calls the finish callback once the ad is over or there is none. A hot start (the
 * app back from the background) shows the ad full screen, without the logo.
 */
public class StartupView extends FrameLayout {
    private final ViewMainStartupBinding binding = new ViewMainStartupBinding();
    private String adPosition = "";
    private String splashAdp = "";
    private Runnable finishCallback;
    private boolean hotStart;
    private boolean finished;

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated without being attached, so the binding keeps the layout's own
        // root, which is then added to this frame.
        binding.rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_main_startup, this, false);
        addView(binding.getRoot());
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setSplashAdp(String splashAdp) {
        this.splashAdp = splashAdp;
    }

    public void setFinishCallback(Runnable finishCallback) {
        this.finishCallback = finishCallback;
    }

    public void setHotStart(boolean hotStart) {
        this.hotStart = hotStart;
    }

    public void start() {
        binding.getRoot().findViewById(R.id.startup_logo).setVisibility(hotStart ? View.GONE : View.VISIBLE);
        load(adPosition);
    }

    private void load(String position) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(binding.getRoot().findViewById(R.id.startup_ad_container));
        // The one-slot array lets the listener reach the worker that is created together with it.
        AdWorker[] worker = new AdWorker[1];
        worker[0] = new AdWorker(getContext(), new SceneAdRequest(position), params, new IAdListener() {
            @Override
            public void onAdLoaded() {
                // Showing needs an Activity, so this view must sit in a screen whose context is
                // the Activity itself, or the cast fails.
                worker[0].showAd((Activity) getContext());
            }

            @Override
            public void onAdFailed(String msg) {
                // Only the first position falls back. With adPosition "a" and splashAdp "b", a
                // failed "a" loads "b", and a failed "b" finishes. An empty splashAdp, or one
                // equal to adPosition, finishes at once, so the same position is never retried.
                if (position.equals(adPosition) && !TextUtils.isEmpty(splashAdp) && !splashAdp.equals(adPosition)) {
                    load(splashAdp);
                } else {
                    finish();
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShowed() {
            }

            @Override
            public void onAdClosed() {
                // The ad closing ends the splash just as a failure does.
                finish();
            }
        });
        worker[0].load();
    }

    private void finish() {
        // A second end event, such as a close after a failure, is ignored.
        if (finished) {
            return;
        }
        // The flag is set before the callback runs, so a finish that re-enters from inside the
        // callback returns early.
        finished = true;
        if (finishCallback != null) {
            finishCallback.run();
        }
    }
}
