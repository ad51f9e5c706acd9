package com.torvavex.busurbano.repositories

import com.torvavex.busurbano.model.Route
import com.torvavex.busurbano.services.RealmDatabaseService
import io.realm.RealmResults
import io.realm.kotlin.where
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import javax.inject.Inject

class RouteRepository @Inject constructor(
    private val dbManager: RealmDatabaseService
) {
    val routeState = MutableStateFlow<Route?>(null)
    private var liveResults: RealmResults<Route>? = null

    /**
     * Each non-null realm emitted replaces the listener, and the end of loading removes it;
     * results are frozen so the snapshot can be read off the Realm's thread.
     */
    suspend fun loadRoute(guid: Long?) {
        dbManager.realmState.onCompletion { liveResults?.removeAllChangeListeners() }.collect { realm ->
            realm?.where<Route>()?.equalTo("guid", guid)?.findAllAsync()
                ?.also { liveResults?.removeAllChangeListeners(); liveResults = it }
                ?.addChangeListener { collection, _ ->
                    routeState.value = collection
                        .freeze()
                        .firstOrNull()
                }
        }
    }
}
