// Stand-in for Google Play services' FusedLocationProviderClient (the real one binds to the Play
// services app, which is not here): requests updates from Android's LocationManager providers
// instead; only the members this app calls.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

class FusedLocationProviderClient(context: Context) {

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // The listener registered with LocationManager for each callback; guarded by itself.
    private val listeners = HashMap<LocationCallback, LocationListener>()

    /**
     * Delivers locations from the GPS and network providers (network only for priorities other
     * than high accuracy) to [callback] on [looper], at most once per [LocationRequest.interval]
     * per provider. The newest last known location, if any, is delivered right away. Registering
     * the same callback again replaces its earlier request.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper) {
        // Returns Unit here, whereas Play services' requestLocationUpdates and
        // removeLocationUpdates each return a Task.
        removeLocationUpdates(callback)

        val wanted = if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        } else {
            listOf(LocationManager.NETWORK_PROVIDER)
        }
        val providers = wanted.filter { it in locationManager.allProviders }

        val listener = LocationListener { location -> deliver(callback, location) }
        synchronized(listeners) { listeners[callback] = listener }
        providers.forEach { provider ->
            locationManager.requestLocationUpdates(provider, request.interval, 0f, listener, looper)
        }

        val lastKnown = providers
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxWithOrNull(compareBy({ it.elapsedRealtimeNanos }, { it.time }))
        if (lastKnown != null) {
            Handler(looper).post {
                // Skipped if the callback was removed or registered anew in the meantime.
                if (synchronized(listeners) { listeners[callback] === listener }) {
                    deliver(callback, lastKnown)
                }
            }
        }
    }

    fun removeLocationUpdates(callback: LocationCallback) {
        val listener = synchronized(listeners) { listeners.remove(callback) } ?: return
        locationManager.removeUpdates(listener)
    }

    private fun deliver(callback: LocationCallback, location: Location) {
        // Each result carries exactly one location; Play services can batch several into one
        // result when a maximum wait time is set.
        callback.onLocationResult(LocationResult(listOf(location)))
    }
}
