package unnamed

/** The base type of the guide's markers ([GuideMarker]). */
interface GuideBase
