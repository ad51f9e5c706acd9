// Stand-in for Google Play services' LocationCallback (Play services is not here); only the
// members this app calls.
package com.google.android.gms.location

abstract class LocationCallback {

    open fun onLocationResult(locationResult: LocationResult) {}
}
