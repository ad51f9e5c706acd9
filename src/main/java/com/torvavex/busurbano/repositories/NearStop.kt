/*
 * Wraps a stop with the user's position so that the straight-line distance between them can be
 * computed on demand.
 */
package com.torvavex.busurbano.repositories

import android.location.Location
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.services.MapLocation

data class NearStop(val stop: Stop, val currentUserLocation: MapLocation) {


    /**
     * Null when the stop has no id; otherwise the id as text.
     */
    val stopId: String? get() {
        return this.stop._id?.toString()
    }


    /**
     * Null if the stop lacks coordinates or either axis. The distance is recomputed on every read.
     */
    val distanceInMeters: Float? get() {
        val coordinates = this.stop.coordinates ?: return null
        // Stop coordinates are stored as microdegrees
        val stopLocation = coordinates.latitude?.let { latitude ->
            coordinates.longitude?.let { longitude ->
                Location("stopLocation").apply {
                    // A stored latitude of 40500000 becomes 40.5 degrees.
                    this.latitude = latitude / 1000000.0
                    this.longitude = longitude / 1000000.0
                }
            }
        }
        if (stopLocation != null) {
            val userLocation = Location("userLocation").apply {
                this.latitude = currentUserLocation.latitude
                this.longitude = currentUserLocation.longitude
            }
            // The result is in meters.
            return stopLocation.distanceTo(userLocation)
        }

        return null
    }




    companion object
}
