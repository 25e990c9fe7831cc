package com.obraren.guide.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.obraren.weather.R
import unnamed.ContextHolder

/** Tells the user that the satellite offer was taken; its button closes it. */
class GuideSatelliteResultDialog(context: Context) : ContextHolder(context, R.layout.guide_satellite_result_dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mView.findViewById<View>(R.id.tv_ok)!!.setOnClickListener { dismiss() }
    }
}
