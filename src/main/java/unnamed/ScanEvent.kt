package unnamed

/**
 * What the cleaner home shows of a scan or a clean: [type] 0 an item found, 1 the scan ended, 2 an item cleaned,
 * 3 the size cleaned, -100 the scan failed; with the item's group and index, its path and the size as text.
 */
data class ScanEvent(val type: Int, val group: Int, val child: Int, val path: String, val sizeText: String, val done: Boolean = false)
