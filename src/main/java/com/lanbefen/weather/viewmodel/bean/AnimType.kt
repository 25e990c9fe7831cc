package com.lanbefen.weather.viewmodel.bean

/** The sections of the voice broadcasts: today's report (TIME … DIURNAL_TEMPERATURE) and the 15-day summary. */
enum class AnimType {
    TIME, REALTIME_WEATHER, TEMPERATURE, WIND, AIR, DAY_NIGHT_WEATHER, TEMPERATURE_AREA, DIURNAL_TEMPERATURE, NONE,
    TIME_TITLE, TEMP_RISE_IN_15DAY, TEMP_DROP_IN_15DAY, TEMP_GAP_BETWEEN_DAY_NIGHT_IN_15DAY
}
