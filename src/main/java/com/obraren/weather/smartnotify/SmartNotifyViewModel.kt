package com.obraren.weather.smartnotify

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.obraren.weather.model.bean.Forecast15DayBean
import com.telravik.tool.network.response.IResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppDatabase
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.TaskScheduler
import unnamed.WeatherData
import unnamed.SmartEntity as CityItem

/**
 * The smart-notify cities: stored with Room (SmartDao), each with its 15-day forecast from the backend. A city set
 * in [addCity] is stored (once per city code); [weatherLiveData] gets the cities once every forecast has answered.
 */
class SmartNotifyViewModel : ViewModel() {
    val addCity = MutableLiveData<CityItem>()
    val weatherLiveData = MutableLiveData<ArrayList<CityItem>>()

    private val dao get() = AppDatabase.get(Utils.getApp()).smartDao()
    private val addObserver = Observer<CityItem> { city -> city?.let { add(it) } }

    init {
        addCity.observeForever(addObserver)
    }

    override fun onCleared() {
        addCity.removeObserver(addObserver)
    }

    private fun add(city: CityItem) {
        TaskScheduler.schedule {
            if (dao.findByCityCode(city.cityCode ?: "") == null) dao.insert(city)
            TaskScheduler.post { loadData(true) }
        }
    }

    /** Reads the stored cities and asks the backend for each one's forecast. */
    fun loadData(refresh: Boolean) {
        TaskScheduler.schedule {
            val cities = ArrayList(dao.getAll().orEmpty().filterNotNull())
            TaskScheduler.post { fetchForecasts(cities) }
        }
    }

    private fun fetchForecasts(cities: ArrayList<CityItem>) {
        if (cities.isEmpty()) {
            weatherLiveData.value = cities
            return
        }
        var answered = 0
        for (city in cities) {
            StatusBarHelper.newRequest(StatusBarHelper.buildUrl(StringDecoder.decode("")))
                .addParam("cityCode", city.cityCode)
                .enqueue(object : IResponse<ArrayList<Forecast15DayBean>> {
                    override fun onSuccess(data: ArrayList<Forecast15DayBean>?) {
                        city.forecasts = data
                        if (++answered == cities.size) weatherLiveData.value = cities
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        if (++answered == cities.size) weatherLiveData.value = cities
                    }
                })
        }
    }

    /** Stores which weather the city is notified of, then loads the cities again. */
    suspend fun saveWeather(weatherData: WeatherData?) {
        val data = weatherData ?: return
        withContext(Dispatchers.IO) {
            val city = dao.findByCityCode(data.cityCode ?: "") ?: return@withContext
            city.type = data.type
            dao.update(city)
        }
        loadData(true)
    }
}
