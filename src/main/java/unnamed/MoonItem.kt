package unnamed

/** One row of the moon-phase list: its date text, the phase's name and icon (the adapters read it under several names). */
class MoonItem(val time: String, val type: String, val icon: Int) {
    val date: String get() = time
    val typeName: String get() = type
    val typeText: String get() = type
    val moonType: String get() = type
    val iconRes: Int get() = icon
    val iconResId: Int get() = icon
}
