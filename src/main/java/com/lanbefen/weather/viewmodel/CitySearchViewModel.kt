package com.lanbefen.weather.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The city search's view model; the nearby-cities card only creates and holds it (no member of it is called). */
class CitySearchViewModel(application: Application) : AndroidViewModel(application)
