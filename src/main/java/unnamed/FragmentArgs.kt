package unnamed

/** The values pages take when no argument names them. */
object FragmentArgs {
    @JvmField
    val args = Args()

    class Args {
        /** The scenic-spot search's key, kept in the app's store (its key is hidden). */
        fun getSearchKey(): String = PrefsStore.getString(StringDecoder.decode(""), "")
    }
}
