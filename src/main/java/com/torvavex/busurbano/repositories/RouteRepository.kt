package com.torvavex.busurbano.repositories

import com.torvavex.busurbano.model.Route
import com.torvavex.busurbano.services.RealmDatabaseService
import io.realm.kotlin.where
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class RouteRepository @Inject constructor(
    private val dbManager: RealmDatabaseService
) {
    val routeState = MutableStateFlow<Route?>(null)

    /**
     * Each non-null realm emitted adds another listener; results are frozen so the snapshot can be
     * read off the Realm's thread.
     */
    suspend fun loadRoute(guid: Long?) {
        dbManager.realmState.collect { realm ->
            realm?.where<Route>()?.equalTo("guid", guid)?.findAllAsync()
                ?.addChangeListener { collection, _ ->
                    routeState.value = collection
                        .freeze()
                        .firstOrNull()
                }
        }
    }
}
