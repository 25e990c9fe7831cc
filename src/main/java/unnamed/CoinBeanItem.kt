package unnamed

/** A red-packet award: the cash in coins, the user's gold total and the ad position that goes with it. */
class CoinBeanItem {
    var cashAmount: Int = 0
    var goldTotal: Int = 0
    var adPosId: String? = null
    var params: Map<String, Any?> = emptyMap()

    fun adPosId(): String? = adPosId

    fun requestParams(): Any = params
}
