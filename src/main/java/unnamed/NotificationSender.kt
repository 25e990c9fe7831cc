package unnamed

import android.content.Context
import cn.weldevia.notification.serverpush.bean.PushBehaviorCache
import cn.weldevia.notification.serverpush.bean.PushConfig

/** Posts a local push as a news notification and counts the showing where PushTask reads it (by config id). */
object NotificationSender {
    fun send(context: Context, config: PushConfig, cache: PushBehaviorCache, title: String? = null, content: String? = null, url: String? = null) {
        NewsNotification(config, title ?: "", content ?: "", url ?: "").show(context, false)
        PrefsStore.putObject(StringDecoder.decode("") + config.id, PushBehaviorCache(config.id, cache.count + 1, System.currentTimeMillis()))
    }
}
