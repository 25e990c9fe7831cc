package com.ship.point.wall.common.bean

/** One A/B test the user takes part in: the test's [code] and the user's group [abValue]. */
class ABTestInfo(var code: String = "", var abValue: String = "")
