package com.obraren.tool.base.live

import androidx.lifecycle.MutableLiveData

/** The app's live data. */
class Live<T> : MutableLiveData<T>()
