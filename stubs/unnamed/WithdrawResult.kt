/* Stand-in for the commerce SDK's withdrawal result (see WithdrawBridge). */
package unnamed

/** The result of a cash withdrawal that the commerce SDK hands to the bridge (0 and -1: not done). */
class WithdrawResult(private val code: Int) {
    fun getCode(): Int = code
}
