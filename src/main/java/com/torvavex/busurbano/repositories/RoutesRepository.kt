/*
 * Keeps routesState filled with stored routes, either all of them or those whose line route
 * contains a search text (ignoring case), sorted by order. Each function collects the realm flow
 * and, for each non-null realm, starts an async query, removes the old listener before taking the
 * new results, and publishes a frozen, sorted copy on every change.
 */
package com.torvavex.busurbano.repositories

import com.torvavex.busurbano.model.Route
import com.torvavex.busurbano.model.order
import com.torvavex.busurbano.services.CoroutineAppExecutors
import com.torvavex.busurbano.services.RealmDatabaseService
import io.realm.Case
import io.realm.RealmResults
import io.realm.kotlin.where
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class RoutesRepository @Inject constructor(
    private val dbManager: RealmDatabaseService,
    private val coroutineAppExecutors: CoroutineAppExecutors
) {
    /**
     * Null until the first result arrives; each change then replaces the whole list.
     */
    val routesState = MutableStateFlow<List<Route>?>(null)
    // The results whose listener writes routesState; a newer query removes its listener.
    private var liveResults: RealmResults<Route>? = null

    suspend fun loadRoutes() {
        dbManager.realmState.collect { realm ->
            realm?.where<Route>()?.findAllAsync()?.also { liveResults?.removeAllChangeListeners(); liveResults = it }?.addChangeListener { results, _ ->
                // Line names are turned into numbers so that lines sort numerically
                routesState.value = results.freeze()
                    .filterNotNull()
                    .sortedBy {
                        it.order
                    }
            }
        }
    }

    suspend fun searchRoutes(search: String?) {
        // A null or blank search runs the unfiltered query instead of a contains match on empty
        // text.
        if (search.isNullOrBlank()) loadRoutes()
        else dbManager.realmState.collect { realm ->
            realm?.where<Route>()
                ?.contains("line.route", search, Case.INSENSITIVE)
                ?.findAllAsync()
                ?.also { liveResults?.removeAllChangeListeners(); liveResults = it }
                ?.addChangeListener { results, _ ->
                    routesState.value = results.freeze()
                        .filterNotNull()
                        .sortedBy { it.order }
                }
        }
    }
}
