/*
 * Holds one chart point's time, value, probability and display flags.
 */
package unnamed

import android.graphics.Point

class ProbabilityChartEntry(
    val time: String,
    val value: Double,
    val probability: Int,
    val bold: Boolean,
    var topPoint: Point,
    val showProbability: Boolean
)
