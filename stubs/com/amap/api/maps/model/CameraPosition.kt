/*
 * Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, not served on Maven Central): a point and a camera position.
 */
package com.amap.api.maps.model

class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

class CameraPosition(
    @JvmField val target: LatLng,
    @JvmField val zoom: Float,
    @JvmField val tilt: Float,
    @JvmField val bearing: Float
)
