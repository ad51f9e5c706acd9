/*
 * Backs a stop detail screen. loadStop starts separate coroutines that fill the stop, lines,
 * favorite and real-time flows held by the repositories, and logs a screen event when an id is
 * given. loadLocation streams device locations into userLocation and combines them with the stop
 * to keep distanceInMeters current. The exposed state fields point at the repositories' own flow
 * objects, so both sides read and write the same values. onCleared stops the real-time
 * repository's timer.
 */
package com.torvavex.busurbano.ui.stopdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.torvavex.busurbano.model.Line
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.model.local.Favorite
import com.torvavex.busurbano.repositories.FavoriteRepository
import com.torvavex.busurbano.repositories.NearStop
import com.torvavex.busurbano.repositories.RealTimeLine
import com.torvavex.busurbano.repositories.RealTimeRepository
import com.torvavex.busurbano.repositories.StopRepository
import com.torvavex.busurbano.repositories.build
import com.torvavex.busurbano.services.LocationService
import com.torvavex.busurbano.services.MapLocation
import com.torvavex.busurbano.ui.navigation.AnalyticsParams
import com.torvavex.busurbano.ui.navigation.AnalyticsScreens
import com.torvavex.busurbano.ui.navigation.logScreenNavigationEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class StopDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val stopRepository: StopRepository,
    private val favoriteRepository: FavoriteRepository,
    private val realTimeRepository: RealTimeRepository,
    private val analytics: FirebaseAnalytics,
    private val locationService: LocationService,
) : ViewModel() {

    val stopState: MutableStateFlow<Stop?> = stopRepository.stopState
    val linesState: MutableStateFlow<List<Line>?> = stopRepository.linesState
    val favoriteState: MutableStateFlow<Favorite?> = favoriteRepository.favoriteState
    val realTimeLines: MutableStateFlow<List<RealTimeLine>?> = realTimeRepository.realTimeLines

    val userLocation = MutableStateFlow<MapLocation?>(null)
    /**
     * Stays null until loadLocation runs, and is set back to null whenever NearStop.build returns
     * null.
     */
    val distanceInMeters = MutableStateFlow<Float?>(null)

    /**
     * A null stopId is still passed to every repository, but it skips the analytics event; the
     * event is logged without waiting for any load.
     */
    fun loadStop(stopId: String?) {

        // Each load gets its own coroutine, so none waits on another and their results may arrive
        // in any order.
        viewModelScope.launch {
            stopRepository.loadStop(stopId)
        }

        viewModelScope.launch {
            favoriteRepository.loadFavorite(stopId)
        }

        viewModelScope.launch {
            realTimeRepository.loadRealTime(stopId)
        }


        stopId?.let {
            analytics.logScreenNavigationEvent(AnalyticsScreens.DETAIL_STOP, hashMapOf(AnalyticsParams.ID_STOP to stopId))
        }
    }

    fun loadLocation() {

        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled when the view model is cleared.
            locationService.fetchUpdates().collect {
                userLocation.value = it
            }
        }

        // Recomputes the distance from the latest stop and location whenever either changes
        viewModelScope.launch {
            // combine emits once both flows have a value, then on each new value of either. A null
            // from NearStop.build is written straight through as a null distance.
            stopState.combine(userLocation) { stop, location ->
                NearStop.build(stop, location)?.distanceInMeters
            }.collect {
                distanceInMeters.value = it
            }
        }
    }

    fun addRemoveFavorite(stop: Stop) {
        // Running in viewModelScope keeps the caller from blocking and cancels the call if the
        // view model is cleared first.
        viewModelScope.launch {
            favoriteRepository.addRemoveFavorite(stop)
        }
    }

    override fun onCleared() {
        Timber.d("STOP DETAIL VIEW MODEL: ON CLEARED")
        // The timer belongs to the repository and is not tied to viewModelScope, so it has to be
        // stopped here.
        realTimeRepository.stopTimer()
        super.onCleared()
    }
}
