/*
 * Gives the line-detail screen the route state held by RouteRepository and starts loading a route
 * by id. It also logs a screen-navigation analytics event for each non-null id.
 */
package com.torvavex.busurbano.ui.linedetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.torvavex.busurbano.model.Route
import com.torvavex.busurbano.repositories.RouteRepository
import com.torvavex.busurbano.ui.navigation.AnalyticsParams
import com.torvavex.busurbano.ui.navigation.AnalyticsScreens
import com.torvavex.busurbano.ui.navigation.logScreenNavigationEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
open class LineDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val routeRepository: RouteRepository,
    private val analytics: FirebaseAnalytics
) : ViewModel() {

    /**
     * This is the repository's own flow instance, so updates made there, including the result of
     * loadRoute, reach collectors here. Because it is mutable, code holding this reference can
     * also write to it.
     */
    val routeState: MutableStateFlow<Route?> = routeRepository.routeState

    fun loadRoute(guid: Long?) {

        // The load runs asynchronously in viewModelScope and is cancelled if the ViewModel is
        // cleared. The analytics call below runs without waiting for it.
        viewModelScope.launch {
            routeRepository.loadRoute(guid)
        }
        // A null id is still passed to the repository, but no analytics event is logged for it.
        guid?.let {
            analytics.logScreenNavigationEvent(AnalyticsScreens.DETAIL_BUS, hashMapOf(AnalyticsParams.ID_BUS to it.toString()))
        }
    }

}
