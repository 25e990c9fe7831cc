/*
 * Builds the custom notification layout and the tap action that opens a routed activity.
 * createRemoteViews sets the title to the app name plus a suffix, and picks the logo from
 * NotificationIconConfig. It records a tracking event at most once a minute, using a timestamp
 * kept in DefaultMmkv under the url field. It then packs getLink, getExtras, a boolean flag and
 * getNotifyId into a Bundle. That Bundle travels in a PendingIntent aimed at the activity ARouter
 * resolves, and the PendingIntent is bound to the layout's container view.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.lanbefen.weather.R
import org.json.JSONException
import org.json.JSONObject

class FloatViewNotification : BaseNotification() {
    /**
     * Used only as the DefaultMmkv key for the last tracking time; it is not the link sent with
     * the tap.
     */
    @JvmField
    val url: String = StringDecoder.decode("")

    override fun createRemoteViews(context: Context): RemoteViews {
        val remoteViews = RemoteViews(
            Utils.getApp().packageName, R.layout.float_view_notification
        )
        remoteViews.setTextViewText(
            R.id.tv_title, AppUtils.getAppName() + StringDecoder.decode("")
        )
        if (NotificationIconConfig.useLauncherIcon()) {
            remoteViews.setImageViewResource(R.id.iv_logo, R.mipmap.ic_launcher)
        } else {
            remoteViews.setImageViewResource(R.id.iv_logo, R.drawable.notification_icon)
        }

        // The 0L default means the first call passes the one-minute check whenever the device is
        // online.
        val time = DefaultMmkv.getValue(url, 0L)
        val isOnLine = NetworkUtil.isNetworkAvailable(Utils.getApp())
        // Track at most once a minute, and only while online
        if (isOnLine && System.currentTimeMillis() - time > 60 * 1000) {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // Saving the time after tracking skips calls within 60000 ms; for example, a call
            // 30000 ms after tracking does not track again.
            DefaultMmkv.setValue(url, System.currentTimeMillis())
        }
        // This local url shadows the field and holds the link from getLink.
        val url: String? = getLink()
        val extras: JSONObject? = getExtras()
        val bundle = Bundle()
        if (!url.isNullOrEmpty()) {
            bundle.putString(StringDecoder.decode(""), url)
        }
        // This class's getExtras never returns null, so here the extras are always added.
        if (extras != null) {
            bundle.putString(StringDecoder.decode(""), extras.toString())
        }

        bundle.putBoolean(StringDecoder.decode(""), true)

        val notifyId = getNotifyId()

        bundle.putInt(StringDecoder.decode(""), notifyId)

        val postcard =
            ARouter.getInstance().build(Uri.parse(StringDecoder.decode("")))
        // Fills postcard.destination from the route table; the Intent below needs that class.
        LogisticsCenter.completion(postcard)

        val rootActivity = postcard.destination
        val value = Intent(Utils.getApp(), rootActivity)
        // Needed because the activity is started from the application context, not from an
        // Activity.
        value.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        value.putExtras(bundle)
        val application = Utils.getApp()
        val requestCode = getNotifyId()
        // UPDATE_CURRENT swaps in the new extras for a PendingIntent with the same request code,
        // and IMMUTABLE stops the receiver from changing it.
        val intentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        PushAutoTrackHelper.hookIntentGetActivity(
            application, requestCode, value, intentFlags
        )
        val getActivity = PendingIntent.getActivity(
            application,
            requestCode,
            value,
            intentFlags,
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            getActivity, application, requestCode, value, intentFlags
        )

        remoteViews.setOnClickPendingIntent(R.id.container, getActivity)

        return remoteViews
    }

    override fun getNotifyId(): Int {
        val notyId: String = ConfigHelper.notyId
        // Throws NumberFormatException if notyId is not an integer; "5" gives 100005.
        return notyId.toInt() + 100000
    }

    /**
     * A JSONException stops the puts early and returns the object as filled so far.
     */
    override fun getExtras(): JSONObject {
        val jsonObject: JSONObject = JSONObject()
        try {
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""))
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""))
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }

    override fun getLink(): String? {
        return StringDecoder.decode("")
    }
}
