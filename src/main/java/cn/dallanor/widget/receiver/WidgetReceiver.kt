/*
 * Turns clock, date and time-zone changes into widget refreshes. register attaches a new receiver
 * to the application for the three broadcasts. onReceive then finds each widget provider of this
 * package that has widgets placed and sends it the standard update broadcast with those widget
 * ids. Because the receiver is registered at run time, it hears the changes only while the app's
 * process is alive.
 */
package cn.dallanor.widget.receiver

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Brings the app's home-screen widgets up to date when the clock, the date or the time zone changes. */
class WidgetReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // With no manager there is nothing to update, so the broadcast is dropped.
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (provider in manager.getInstalledProvidersForPackage(context.packageName, null)) {
            val ids = manager.getAppWidgetIds(provider.provider)
            // A provider with no widget placed gets no update.
            if (ids.isEmpty()) continue
            // The explicit component delivers the update action only to this provider, which
            // handles it as an ordinary update for the listed ids.
            context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(ComponentName(context, provider.provider.className))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        }
    }

    companion object {
        @JvmStatic
        fun register(application: Application) {
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_TIME_CHANGED)
                addAction(Intent.ACTION_DATE_CHANGED)
                addAction(Intent.ACTION_TIMEZONE_CHANGED)
            }
            // RECEIVER_NOT_EXPORTED shuts out broadcasts from other apps, while the system's time
            // broadcasts still arrive.
            ContextCompat.registerReceiver(application, WidgetReceiver(), filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }
}
