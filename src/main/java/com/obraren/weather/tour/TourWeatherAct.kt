package com.obraren.weather.tour

import androidx.appcompat.app.AppCompatActivity

/** The scenic spot's weather page that the search opens (the first commit has only its name). */
class TourWeatherAct : AppCompatActivity()
