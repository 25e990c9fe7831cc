package unnamed

import android.content.Context
import cn.weldevia.notification.serverpush.bean.PushBehaviorCache
import cn.weldevia.notification.serverpush.bean.PushConfig

/** The home-notify style of a local push: posted through NotificationSender. */
object PushNotifier {
    fun show(context: Context, config: PushConfig, cache: PushBehaviorCache) {
        NotificationSender.send(context, config, cache)
    }
}
