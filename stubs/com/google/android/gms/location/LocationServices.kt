// Stand-in for Google Play services' location API (the real client binds to the Play services
// app, which is not here): hands on to Android's own LocationManager; only the members this app calls.
package com.google.android.gms.location

import android.content.Context

object LocationServices {

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context)
}
