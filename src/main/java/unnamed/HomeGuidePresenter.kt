/*
 * Routes guide events, received on the main thread, to the attached activity. checkAndShowGuide
 * starts the flow. It posts type 6 directly, or posts type 2 when the guide is enabled.
 * onShowHomeGuide turns type 2 into type 6, and type 6 calls initApp. setActivity must be called
 * before events arrive, or the activity calls are skipped.
 */
package unnamed

import com.beldavik.template.module.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeGuidePresenter {

    /**
     * Stays null until setActivity gets a non-null activity.
     */
    private var activity: MainActivity? = null

    init {
        EventBus.getDefault().register(this)
    }



    // 按事件类型分发引导流程
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowHomeGuide(event: GuideEvent) {
        // Type 2 is posted again as type 6, so it also ends in initApp.
        if (event.type == 2) {
            EventBus.getDefault().post(GuideEvent(6))
        } else if (event.type == 4) {
            Analytics.track(id = StringDecoder.lookup(""))
        } else if (event.type == 6) {
            activity?.initApp()
        } else if (event.type == 10) {
            activity?.openStartPage()
        }

    }

    /**
     * Registration is checked first, so a second call does nothing.
     */
    fun unregister2() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun setActivity(activity: MainActivity?) {
        // A null argument keeps the activity already set.
        if (activity == null) {
            return
        }
        this.activity = activity

    }

    fun checkAndShowGuide() {
        if (BuildChecker.isValid()) {
            Analytics.track(id = StringDecoder.lookup(""))
            EventBus.getDefault().post(GuideEvent(6))
        } else {
            // 判断是否需要显示引导页
            if (AppSettings2.isGuideEnabled()) {
                Analytics.track(id = StringDecoder.lookup(""))
                EventBus.getDefault().post(GuideEvent(2, false))
            } else {
                EventBus.getDefault().post(GuideEvent(6))
                Analytics.track(id = StringDecoder.lookup(""))
            }
        }
    }

}
