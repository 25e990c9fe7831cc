package unnamed;

import android.app.Activity;

import com.obraren.weather.adfragment.OpenMainAdFragment;
import com.xm.ark.adcore.core.AdWorker;

/** The open-main banner's listener: a loaded banner is shown; when none comes, or it is closed, the page goes. */
public class OpenMainAdListener extends AdEventListener {
    private final OpenMainAdFragment fragment;

    public OpenMainAdListener(OpenMainAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        AdWorker worker = OpenMainAdFragment.getAdWorker(fragment);
        Activity activity = fragment.getActivity();
        if (worker != null && activity != null) {
            worker.showAd(activity);
        }
    }

    @Override
    public void onAdFailed(String message) {
        OpenMainAdFragment.removeFragment(fragment);
    }

    @Override
    public void onAdClosed() {
        OpenMainAdFragment.removeFragment(fragment);
    }
}
