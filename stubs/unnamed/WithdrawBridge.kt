/*
 * Stand-in for the commerce SDK's withdrawal service (payments are not rebuilt; there is no withdrawal service here):
 * every request is refused at once, with the failure code -1.
 */
package unnamed

/** Where the web page waits for the commerce SDK's withdrawal result. */
class WithdrawBridge {
    fun register(key: String, callback: (Any?) -> Any?) {
        callback(WithdrawResult(-1))
    }

    companion object {
        @JvmField
        val bridge = WithdrawBridge()
    }
}
