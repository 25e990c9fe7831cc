package unnamed

import android.graphics.drawable.Drawable

/** The app a junk item belongs to: its label and icon. */
class AppEntry(val label: String, val icon: Drawable?)
