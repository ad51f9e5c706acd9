/*
 * Streams location updates and, for each one, watches the Realm stop table to publish the nearest
 * stops. Each change to the async query result rebuilds the list. Stops are paired with the
 * current location and kept only if their distance is known and within 200 km. They are then
 * sorted nearest first and cut to eight. Results go to a state flow that starts as null.
 */
package com.torvavex.busurbano.repositories

import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.services.CoroutineAppExecutors
import com.torvavex.busurbano.services.LocationService
import com.torvavex.busurbano.services.MapLocation
import com.torvavex.busurbano.services.RealmDatabaseService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class NearStopsRepository @Inject constructor(
    private val dbManager: RealmDatabaseService,
    private val coroutineAppExecutors: CoroutineAppExecutors,
    private val locationService: LocationService,
    ) {
    val nearStopsState = MutableStateFlow<List<NearStop>?>(null)


    suspend fun loadNearStops() {
        this.locationService.fetchUpdates().collect { mapLocation ->
            dbManager.realmState.collect { realm ->
                realm?.let {
                    realm.where(Stop::class.java)?.findAllAsync()?.apply {
                        this.addChangeListener { stops, updateChanges ->
                            nearStopsState.value = stops.freeze().mapNotNull { stop ->
                                NearStop.build( stop, mapLocation )
                            }.filter {
                                it.distanceInMeters != null
                            }.filter {
                                // Keeps stops up to 200000 m, so one 150 km away stays and one 250
                                // km away is dropped.
                                it.distanceInMeters ?: 0.0f <= 200000
                            }.sortedBy { it.distanceInMeters }.take(8)
                        }
                    }
                }
            }

        }
    }
}

/**
 * Returns null when either input is null.
 */
fun NearStop.Companion.build(stop: Stop?, currentUserLocation: MapLocation?): NearStop? {
    if (stop == null) {
        return null
    }
    if (currentUserLocation == null) {
        return null
    }
    return NearStop(stop, currentUserLocation)
}
