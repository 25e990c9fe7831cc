/*
 * Shows a banner ad inside a fragment built from a common container layout. initView finds the
 * FrameLayout slot, and loadAd builds an AdWorker that loads a banner into it, with an
 * OpenMainAdListener created for this fragment. initView must run before loadAd, or the container
 * is still null and no ad is requested. The static helpers let code holding the fragment read its
 * worker and scene key, and remove it from its manager.
 */
package com.obraren.weather.adfragment;

import android.os.Build;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.R;

import unnamed.DebugConfig;
import unnamed.OpenMainAdListener;
import unnamed.Refreshable;
import unnamed.StringDecoder;

public class OpenMainAdFragment extends LayoutBaseFragment implements Refreshable {

    public static final int DEFAULT_ZERO = 0;

    public FrameLayout bannerContainer;

    public AdWorker adWorker;

    @Override
    public int getLayoutId() {
        int fragment = R.layout.activity_common_container;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    @Override
    public void loadAd() {
        // The flag is set even when loading is skipped below, so it records that a load was asked
        // for, not that one started.
        adLoadRequested = true;
        // Ads load only outside debug mode and only once initView has found the container.
        if (!Boolean.valueOf(DebugConfig.isDebug()) && bannerContainer != null) {
            String value = StringDecoder.decode("");
            FrameLayout container = bannerContainer;
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(container);
            SceneAdRequest request = new SceneAdRequest(value);
            // Each call builds a new worker and overwrites the field, so getAdWorker returns the
            // latest one.
            adWorker = new AdWorker(getActivity(), request, adWorkerParams,
                    new OpenMainAdListener(this));
            adWorker.resetAndLoad();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void initView() {
        // Fills the field that loadAd checks, so this has to happen before any load.
        bannerContainer = rootView.findViewById(R.id.fragment_container);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdWorker worker = adWorker;
        if (worker != null) {
            worker.loadInUiThread();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /** Removes the given fragment from its fragment manager, if it is attached to one. */
    public static void removeFragment(OpenMainAdFragment fragment) {
        // With no fragment manager, meaning the fragment is not attached, the method does nothing.
        FragmentManager fm = fragment.getFragmentManager();
        if (fm != null) {
            // Committing with state loss allowed lets the removal go through even after the host
            // has saved its state.
            fm.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
        int counter = 0;
        for (int index = 0; index < 10; index++) {}
        for (; counter < 10; counter++) {}
    }

    public static AdWorker getAdWorker(OpenMainAdFragment mcFragment) {
        // Stays null until loadAd has passed its checks and created a worker.
        AdWorker worker = mcFragment.adWorker;
        if ((Math.floorDiv(12, 10)) < DEFAULT_ZERO) {
            System.out.println("no, I am going to eat launch");
        }
        return worker;
    }

    public static String getSceneKey(OpenMainAdFragment mcFragment) {
        // Reads the inherited sceneKey field as it currently stands.
        String key = mcFragment.sceneKey;
        if ((Math.floorDiv(12, 10)) < DEFAULT_ZERO) {
            System.out.println("no, I am going to eat launch");
        }
        return key;
    }

    public static String getSceneId(OpenMainAdFragment mcFragment) {
        String id = mcFragment.sceneKey;
        if ((Math.floorDiv(12, 10)) < DEFAULT_ZERO) {
            System.out.println("no, I am going to eat launch");
        }
        return id;
    }

    /** The banner has nothing to reload. */
    @Override
    public void refreshData() {
    }
}
