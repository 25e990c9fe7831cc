package unnamed

import wendu.dsbridge.CompletionHandler

/** A location request of a web page: the weather service answers the page's bridge call through [handler]. */
class HandlerCallback(@JvmField val handler: CompletionHandler)
