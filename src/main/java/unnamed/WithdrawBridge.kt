package unnamed

/**
 * Where the web page waits for the commerce SDK's withdrawal result (no withdrawal service here: no result comes,
 * so a registered callback is never called).
 */
class WithdrawBridge {
    fun register(key: String, callback: (Any?) -> Any?) {
    }

    companion object {
        @JvmField
        val bridge = WithdrawBridge()
    }
}
