package unnamed

/** Another name of [dp] (SmartNotifyHelpers), as whole pixels. */
object DensityUtil {
    @JvmStatic
    fun dp(value: Int): Int = unnamed.dp(value).toInt()
}
