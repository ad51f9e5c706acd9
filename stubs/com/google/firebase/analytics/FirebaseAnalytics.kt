// Stand-in for Firebase Analytics (not served by the Maven repository here): records the logged
// events in memory instead of sending them; only the members this app calls, plus loggedEvents
// for tests.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    // Guarded by itself.
    private val events = ArrayList<Pair<String, Bundle?>>()

    /** Every event logged so far in this process, oldest first; a snapshot. */
    val loggedEvents: List<Pair<String, Bundle?>>
        get() = synchronized(events) { events.toList() }

    /** Records [name] with a copy of [params], so later changes to the bundle are not seen. */
    fun logEvent(name: String, params: Bundle?) {
        val copy = params?.let { Bundle(it) }
        synchronized(events) { events.add(name to copy) }
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        /** The one instance of this process. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) {
                // The context is ignored here; Firebase's getInstance uses it to reach the app's
                // Firebase setup.
                instance ?: FirebaseAnalytics().also { instance = it }
            }
    }
}
