/*
 * Loads near stops when fine location is already granted; otherwise it asks for the permission.
 */
package com.torvavex.busurbano.ui.home

import com.google.accompanist.permissions.PermissionState

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.LoadNearStopsOrRequestLocation(
    locationPermissionState: PermissionState,
    viewModel: HomeViewModel
) {
    if (locationPermissionState.hasPermission) {
        viewModel.loadNearStops()
    } else {
        // Any grant shows up later through hasPermission, and nothing loads during this call.
        locationPermissionState.launchPermissionRequest()
    }
}
