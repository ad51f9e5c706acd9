// Stand-in for Google Maps' CameraPosition (the Maps SDK is a renderer that is not here); only the
// members this app calls.
package com.google.android.gms.maps.model

/**
 * Holds no tilt or bearing, unlike Maps' CameraPosition.
 */
data class CameraPosition(val target: LatLng, val zoom: Float) {

    companion object {
        @JvmStatic
        fun fromLatLngZoom(target: LatLng, zoom: Float): CameraPosition = CameraPosition(target, zoom)
    }
}
