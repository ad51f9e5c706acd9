// Stand-in for Google Play services' LocationRequest (Play services is not here): a plain holder
// of the settings FusedLocationProviderClient reads; only the members this app calls.
package com.google.android.gms.location

class LocationRequest private constructor() {

    /** Wanted time between updates, in milliseconds. */
    var interval: Long = 60 * 60 * 1000L

    /** Shortest time between updates this request accepts, in milliseconds (kept, not enforced). */
    var fastestInterval: Long = 10 * 60 * 1000L

    /**
     * Any Int is accepted here, unlike Play services, which rejects an unknown priority.
     */
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        private const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        fun create(): LocationRequest = LocationRequest()
    }
}
