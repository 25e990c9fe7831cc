package unnamed

/**
 * <p>Description  : 引导图标识.</p>
 */
 interface GuideMarker : GuideBase
