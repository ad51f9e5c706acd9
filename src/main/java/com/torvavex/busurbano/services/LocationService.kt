/*
 * Turns fused location provider callbacks into a cold Flow of MapLocation values. Each collection
 * registers its own high-accuracy request, delivered on the main looper. Cancelling the collector
 * unregisters that callback.
 */
package com.torvavex.busurbano.services

import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class LocationService @Inject constructor(
    private val client: FusedLocationProviderClient // GeoLocation library we use to get user's current location
) {

    companion object {
        // Set the update frequency to 10 seconds
        private const val UPDATE_INTERVAL_SECS = 10L
        /**
         * Equal to the normal interval, so updates are not accepted faster than every 10 seconds
         * (10000 ms).
         */
        private const val FASTEST_UPDATE_INTERVAL_SECS = UPDATE_INTERVAL_SECS
    }

    // observe the user location flow from the OS
    fun fetchUpdates(): Flow<MapLocation> = callbackFlow {
        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // A result without a last location is skipped; trySend does not suspend inside the
                // callback, and a failed send is ignored.
                locationResult.lastLocation
                    ?.run { trySend(MapLocation(latitude, longitude, bearing)) }
            }
        }

        client.requestLocationUpdates(
            LocationRequest.create()
                .apply {
                    interval = TimeUnit.SECONDS.toMillis(UPDATE_INTERVAL_SECS)
                    fastestInterval = TimeUnit.SECONDS.toMillis(FASTEST_UPDATE_INTERVAL_SECS)
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                },
            callback,
            Looper.getMainLooper()
        )
        // Keeps the flow open until the collector cancels, then removes the callback so location
        // updates stop.
        awaitClose { client.removeLocationUpdates(callback) }
    }
}
