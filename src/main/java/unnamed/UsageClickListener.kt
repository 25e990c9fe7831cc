package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.torteren.cleaner.assistant.cleaner_home.dialog.RequestAppUsageDialog

/** "Turn on" of the usage-access dialog: opens the system's usage-access settings and closes the dialog. */
class UsageClickListener(private val dialog: RequestAppUsageDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            v.context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        // gone to the settings: the dismiss is no refusal
        dialog.resumed = true
        dialog.dismiss()
    }
}
