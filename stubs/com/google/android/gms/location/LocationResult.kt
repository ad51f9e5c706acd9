// Stand-in for Google Play services' LocationResult (Play services is not here); only the
// members this app calls.
package com.google.android.gms.location

import android.location.Location

/** [locations] are oldest first. */
class LocationResult(val locations: List<Location>) {

    val lastLocation: Location?
        get() = locations.lastOrNull()
}
