/*
 * Runs Realm queries for stops and publishes their frozen results through stopsState. Each realm
 * emitted by the database service starts a new asynchronous query, over all stops or over stops
 * whose name contains the search text ignoring case. Listeners on the previous query are removed
 * before the new one replaces it, so only the latest query writes the state.
 */
package com.torvavex.busurbano.repositories

import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.services.CoroutineAppExecutors
import com.torvavex.busurbano.services.RealmDatabaseService
import io.realm.Case
import io.realm.RealmResults
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class StopsRepository @Inject constructor (
    private val dbManager: RealmDatabaseService,
    private val coroutineAppExecutors: CoroutineAppExecutors,
) {

    /**
     * Stays null until the first query result arrives.
     */
    val stopsState: MutableStateFlow<List<Stop>?> = MutableStateFlow(null)
    // The results whose listener writes stopsState; a newer query removes its listener.
    private var liveResults: RealmResults<Stop>? = null

    suspend fun loadStops() {
        dbManager.realmState.collect { realm ->
            realm?.where(Stop::class.java)?.findAllAsync()?.let { stops ->
                liveResults?.removeAllChangeListeners()
                liveResults = stops
                // Fires once the async query has loaded and again on later changes; freeze gives
                // an immutable snapshot readable on any thread.
                stops.addChangeListener { stopsRealmResults, _ ->

                    stopsState.value = stopsRealmResults.freeze().filterNotNull()

                }
            }
        }
    }

    suspend fun searchStops(search: String?) {
        // A null, empty or whitespace-only search falls back to listing every stop.
        if(search.isNullOrBlank()){
            loadStops()
            return
        }

        dbManager.realmState.collect { realm ->
            realm?.where(Stop::class.java)?.contains("name", search, Case.INSENSITIVE)?.findAllAsync()?.let { stops ->
                liveResults?.removeAllChangeListeners()
                liveResults = stops
                stops.addChangeListener { stopsRealmResults, _ ->

                    stopsState.value = stopsRealmResults.freeze().filterNotNull()

                }
            }
        }
    }

}
