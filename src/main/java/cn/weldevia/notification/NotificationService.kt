package cn.weldevia.notification

import android.app.Application
import android.content.Context
import cn.weldevia.notification.serverpush.PushTask
import unnamed.ServiceLocator
import unnamed.TaskScheduler

/**
 * The notification module's service (ServiceLocator.getNotificationService, started by AppInitializer.initModules):
 * runs the local push task every minute, the unit of its windows and intervals.
 */
class NotificationService : ServiceLocator.INotificationService {
    override fun init(context: Context?) {
    }

    override fun init(application: Application) {
        TaskScheduler.schedule(application, PushTask(application), true, PUSH_PERIOD)
    }

    companion object {
        const val PUSH_PERIOD = 60 * 1000L
    }
}
