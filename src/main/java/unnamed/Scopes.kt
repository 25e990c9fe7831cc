package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Names the code gives to kotlinx-coroutines types. */
typealias TaskScope = CoroutineScope
typealias WorkScope = CoroutineScope
typealias TaskHandle = Job
typealias AppCoroutineScope = CoroutineScope
