package com.lanbefen.weather.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The city manager's view model; the nearby-cities card only creates and holds it (no member of it is called). */
class CityManagerViewModel(application: Application) : AndroidViewModel(application)
