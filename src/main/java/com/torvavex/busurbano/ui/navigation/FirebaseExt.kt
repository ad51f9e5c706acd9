/*
 * Logs a screen visit as an analytics event whose name is the screen's value.
 */
package com.torvavex.busurbano.ui.navigation

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

fun FirebaseAnalytics.logScreenNavigationEvent(screen: AnalyticsScreens, params: HashMap<AnalyticsParams, String> = HashMap()) {

    // Each parameter is stored as a string under its enum value; the default empty map gives an
    // empty bundle.
    val bundle = Bundle().apply {
        params.forEach { (key: AnalyticsParams, value: String) ->
            putString(key.value, value)
        }
    }

    logEvent(screen.value, bundle)

}
