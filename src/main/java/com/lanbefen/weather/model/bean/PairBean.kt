package com.lanbefen.weather.model.bean

import com.lanbefen.weather.viewmodel.bean.AnimType

/** One step of a voice broadcast: the section ([anim]) whose words are playing now. */
class PairBean(@JvmField val anim: AnimType)
