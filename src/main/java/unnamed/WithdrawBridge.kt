package unnamed

/**
 * Where the web page waits for the commerce SDK's withdrawal result: each callback registered under a key gets the
 * result that the SDK dispatches under it (no withdrawal service here: none is dispatched).
 */
class WithdrawBridge {
    private val callbacks = HashMap<String, (Any?) -> Any?>()

    fun register(key: String, callback: (Any?) -> Any?) {
        callbacks[key] = callback
    }

    companion object {
        @JvmField
        val bridge = WithdrawBridge()
    }
}
