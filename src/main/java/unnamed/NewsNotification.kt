/*
 * Builds the custom view for a news push notification. It picks one of two layouts from the config
 * style and fills in the title and content. It also sets a click that opens a routed activity,
 * passing the url, a true flag, the type, a JSON of extras and the notification id. toJson builds
 * a smaller JSON with the same fixed pair and style entry. The type and id come from fixed
 * overrides. The whole build is guarded, so a failure still returns the views filled up to that
 * point.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews

import cn.weldevia.notification.R
import cn.weldevia.notification.serverpush.bean.PushConfig

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class NewsNotification(
    val config: PushConfig,
    val title: String,
    val content: String,
    val url: String
) : BaseNotification() {

    override fun buildRemoteViews(context: Context): RemoteViews {
        val packageName = Utils.getApp().packageName
        // The layout is chosen by comparing config.style with one decoded constant; any other
        // style value gets layout style 2.
        val newsRemoteViews = RemoteViews(
            packageName, if (
                config.style == StringDecryptor.decrypt("")
            )
                R.layout.layout_notification_news_style_1
            else
                R.layout.layout_notification_news_style_2
        )
        try {
            newsRemoteViews.setTextViewText(R.id.tv_title, title)
            newsRemoteViews.setTextViewText(R.id.tv_content, content)
            val routePath = StringDecryptor.decrypt("")
            // completion fills in the postcard's destination class, which is then used for an
            // explicit Intent.
            val activity =
                ARouter.getInstance().build(routePath).run {
                    LogisticsCenter.completion(this)
                    destination
                }
            val intent = Intent(context, activity)
            val urlKey = StringDecryptor.decrypt("")
            val flagKey = StringDecryptor.decrypt("")
            intent.putExtra(urlKey, url)
            intent.putExtra(flagKey, true)
            val bundle = Bundle()
            val type = getType()
            val extraJson = JSONObject()
            // A JSON failure is only printed and building goes on, so the extras JSON may hold
            // only some of its entries.
            try {
                val key = StringDecryptor.decrypt("")
                val value = StringDecryptor.decrypt("")
                val extraKey = StringDecryptor.decrypt("")
                val extraValue = StringDecryptor.decrypt("")
                extraJson.put(key, value)
                extraJson.put(extraKey, extraValue)
                val styleKey = StringDecryptor.decrypt("")
                // The style entry chooses between two decoded values using the same style
                // comparison that chose the layout.
                extraJson.put(
                    styleKey,
                    StringDecryptor.decrypt(
                        if (config.style == StringDecryptor.decrypt(""))
                            "" else ""
                    )
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The type goes into the bundle only when it is non-empty.
            if (!(type == null || type.isEmpty())) {
                val typeKey = StringDecryptor.decrypt("")
                bundle.putString(typeKey, type)
            }
            val jsonKey = StringDecryptor.decrypt("")
            bundle.putString(jsonKey, extraJson.toString())
            val notificationIdKey = StringDecryptor.decrypt("")
            bundle.putInt(notificationIdKey, getNotificationId())
            intent.putExtras(bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Because the request code is fixed and FLAG_UPDATE_CURRENT is set, each build reuses
            // the matching pending intent and replaces its extras instead of adding a new one.
            // FLAG_IMMUTABLE is required when targeting Android 12 and later.
            val requestCode = 5025
            // The tracking hooks wrap the creation of the pending intent and receive the same
            // context, code and intent.
            PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val pendingIntent =
                PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            // A tap anywhere on the container view fires the pending intent.
            newsRemoteViews.setOnClickPendingIntent(R.id.container, pendingIntent)
            // The time label is the current time, formatted with the CHINA locale, followed by a
            // decoded suffix.
            val sdf = SimpleDateFormat(StringDecryptor.decrypt(""), Locale.CHINA)
            newsRemoteViews.setTextViewText(R.id.tv_update_time, sdf.format(Date()) + StringDecryptor.decrypt(""))
        } catch (e: Exception) {
            // Any exception is printed and the views are still returned; for example, a routing
            // failure leaves the title and content set but no click action.
            e.printStackTrace()
            StringDecryptor.decrypt("")
            val message = e.toString()
        }
        return newsRemoteViews
    }

    /**
     * Holds the same fixed pair and style entry as the click extras, without their second pair.
     */
    override fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        try {
            val key = StringDecryptor.decrypt("")
            val value = StringDecryptor.decrypt("")
            jsonObject.put(key, value)
            val styleKey = StringDecryptor.decrypt("")
            jsonObject.put(
                styleKey,
                StringDecryptor.decrypt(
                    if (config.style == StringDecryptor.decrypt(""))
                        "" else ""
                )
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    override fun getType(): String {
        return StringDecryptor.decrypt("")
    }

    /**
     * This fixed id is also put into the click extras.
     */
    override fun getNotificationId(): Int {
        return 10249
    }
}
