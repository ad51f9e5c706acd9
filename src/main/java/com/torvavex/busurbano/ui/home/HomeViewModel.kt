/*
 * Exposes the repositories' state flows to the home screen and forwards load and search requests
 * to those repositories on viewModelScope. The view model keeps no state of its own: each flow is
 * the repository's own instance, so whatever the repositories emit reaches observers directly.
 * Each repository call is launched in its own coroutine rather than run one after another in a
 * single coroutine, and all of them are cancelled when the view model is cleared.
 */
package com.torvavex.busurbano.ui.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.torvavex.busurbano.model.Route
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.model.local.Favorite
import com.torvavex.busurbano.repositories.FavoritesRepository
import com.torvavex.busurbano.repositories.NearStop
import com.torvavex.busurbano.repositories.NearStopsRepository
import com.torvavex.busurbano.repositories.RoutesRepository
import com.torvavex.busurbano.repositories.StopsRepository
import com.torvavex.busurbano.ui.navigation.AnalyticsScreens
import com.torvavex.busurbano.ui.navigation.logScreenNavigationEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val routesRepository: RoutesRepository,
    private val stopsRepository: StopsRepository,
    private val favoritesRepository: FavoritesRepository,
    private val nearStopsRepository: NearStopsRepository,
    private val analytics: FirebaseAnalytics
) : ViewModel() {

    // Asignamos directamente los StateFlow de los repositorios.
    val stopsState: MutableStateFlow<List<Stop>?> = stopsRepository.stopsState
    val routesState: MutableStateFlow<List<Route>?> = routesRepository.routesState
    val favoritesState: MutableStateFlow<List<Favorite>?> = favoritesRepository.favoritesState

    // Details from Device Location
    val nearStopsState: MutableStateFlow<List<NearStop>?> = nearStopsRepository.nearStopsState

    /**
     * Starts the stops, routes and favorites loads independently, so observers may see the three
     * flows update in any order; near stops are loaded only through loadNearStops.
     */
    fun loadData() {
        viewModelScope.launch {
            stopsRepository.loadStops()
        }
        viewModelScope.launch {
            routesRepository.loadRoutes()
        }
        viewModelScope.launch {
            favoritesRepository.loadFavorites()
        }
    }

    fun loadNearStops() {
        viewModelScope.launch {
            nearStopsRepository.loadNearStops()
        }
    }

    /**
     * Sends the same query to all three repositories; earlier searches are not cancelled, so each
     * repository receives every query passed here.
     */
    fun searchData(search: String) {
        viewModelScope.launch {
            stopsRepository.searchStops(search)
        }
        viewModelScope.launch {
            routesRepository.searchRoutes(search)
        }
        viewModelScope.launch {
            favoritesRepository.searchFavorites(search)
        }
    }

    /**
     * Logs the HOME screen event directly on the caller's thread, without a coroutine.
     */
    fun registerAnalytics() {
        analytics.logScreenNavigationEvent(AnalyticsScreens.HOME)
    }
}
