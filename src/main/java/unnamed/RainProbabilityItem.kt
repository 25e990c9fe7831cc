package unnamed

/** A column of the rain probability card: time, amount, its share of the largest, probability, selection. */
data class RainProbabilityItem(
    val time: String,
    val value: Double,
    val ratio: Double,
    val probability: Double,
    val selected: Boolean
)
