/*
 * Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, not served on Maven Central): a plain map view whose map
 * only keeps where its camera was moved. It draws no map.
 */
package com.amap.api.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.amap.api.maps.model.CameraPosition

/** The map: it keeps the camera's position. */
class AMap {
    private var cameraPosition: CameraPosition? = null

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.position
    }
}

/** A move of the camera to a position. */
class CameraUpdate(val position: CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newCameraPosition(position: CameraPosition): CameraUpdate = CameraUpdate(position)
}

/** The view that shows the map. */
class MapView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val map = AMap()

    fun getMap(): AMap = map
}
