/*
 * Publishes the current user's favorited stops through favoritesState by running live Realm
 * queries on whichever realm realLocalState emits. Each emitted realm gets a fresh async query,
 * sorted newest lastModified first. A change listener freezes each result set and writes it to the
 * state flow. Both load methods share liveResults, so starting a query detaches the previous
 * listener.
 */
package com.torvavex.busurbano.repositories

import com.torvavex.busurbano.model.local.Favorite
import com.torvavex.busurbano.services.CoroutineAppExecutors
import com.torvavex.busurbano.services.RealmDatabaseService
import io.realm.Case
import io.realm.RealmResults
import io.realm.Sort
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class FavoritesRepository @Inject constructor(private val dbManager: RealmDatabaseService,
                                              private val coroutineAppExecutors: CoroutineAppExecutors) {

    val favoritesState = MutableStateFlow<List<Favorite>?>(null)
    // The results whose listener writes favoritesState; a newer query removes its listener.
    private var liveResults: RealmResults<Favorite>? = null

    suspend fun loadFavorites() {
        // Suspends as long as realLocalState keeps emitting; a null realm yields no query and
        // leaves the previous listener in place.
        dbManager.realLocalState.collect {
            it?.where(Favorite::class.java)?.equalTo("isFavorite",true)?.equalTo("userId", dbManager.userId.value)?.sort("lastModified", Sort.DESCENDING)?.findAllAsync().let { results ->
                results?.let { liveResults?.removeAllChangeListeners(); liveResults = it }
                results?.addChangeListener { favoritesResult, _ ->
                    val mFavorites = favoritesResult.freeze()
                    // The frozen snapshot is immutable, so collectors can read it off the Realm
                    // thread.
                    favoritesState.value = mFavorites.filterNotNull()
                }
            }
        }
    }

    suspend fun searchFavorites(search: String?) {
        if(search.isNullOrBlank()) {
            // A blank or null search shows the unfiltered list, and this call then suspends in
            // that collect loop.
            loadFavorites()
            return
        }

        dbManager.realLocalState.collect {
            // Matches the search text anywhere in name, ignoring case, so "cen" finds "Central".
            it?.where(Favorite::class.java)?.equalTo("isFavorite",true)?.equalTo("userId", dbManager.userId.value)?.contains("name",search,Case.INSENSITIVE)?.sort("lastModified", Sort.DESCENDING)?.findAllAsync().let { results ->
                results?.let { liveResults?.removeAllChangeListeners(); liveResults = it }
                results?.addChangeListener { favoritesResult, changeSet ->
                    val mFavorites = favoritesResult.freeze()
                    favoritesState.value = mFavorites.filterNotNull()
                }
            }
        }
    }
}
