// Stand-in for Google Maps' LatLng (the Maps SDK is a renderer that is not here); only the members
// this app calls.
package com.google.android.gms.maps.model

/** A point in decimal degrees. */
data class LatLng(val latitude: Double, val longitude: Double)
