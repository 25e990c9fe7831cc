package com.obraren.weather

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The vertical layout of a city page's cards. */
class NewsLinearLayoutManager(context: Context?) : LinearLayoutManager(context)
