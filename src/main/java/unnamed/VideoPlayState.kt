package unnamed

/** The play state of a city's voice video (the voice screen keeps a field of this type and sets none). */
class VideoPlayState
