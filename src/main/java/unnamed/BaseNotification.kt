package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.lanbefen.weather.R
import org.json.JSONObject

/**
 * A notification of the app whose look is a RemoteViews: the subclass gives its views, id, link and extras.
 * The notifications come in two namings of these members (FloatViewNotification's createRemoteViews/getNotifyId/
 * getExtras/getLink, NewsNotification's buildRemoteViews/getNotificationId/toJson/getType): a subclass overrides
 * one of each pair, and each member of a pair hands on to the other.
 */
abstract class BaseNotification {
    open fun createRemoteViews(context: Context): RemoteViews = buildRemoteViews(context)

    open fun getNotifyId(): Int = getNotificationId()

    open fun getExtras(): JSONObject? = null

    open fun getLink(): String? = null

    /** Builds the notification and posts it; [ongoing] keeps it in the shade (the resident one). */
    fun show(context: Context, ongoing: Boolean): Notification {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        }
        val views = createRemoteViews(context)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_icon)
            .setCustomContentView(views)
            .setOngoing(ongoing)
            .build()
        manager.notify(getNotifyId(), notification)
        return notification
    }

    companion object {
        const val CHANNEL_ID = "weather_notification"
    }

    open fun buildRemoteViews(context: Context): RemoteViews = createRemoteViews(context)

    open fun getNotificationId(): Int = getNotifyId()

    open fun toJson(): JSONObject? = getExtras()

    open fun getType(): String? = null
}
