/*
 * If location permission is held, asks the view model for the location; if not, only shows the
 * permission prompt and loads nothing.
 */
package com.torvavex.busurbano.ui.stopdetail

import com.google.accompanist.permissions.PermissionState

internal class RequestLocationAlt(
    private val locationPermissionState: PermissionState,
    private val viewModel: StopDetailViewModel,
) {
    suspend operator fun invoke() {
        if (locationPermissionState.hasPermission) {
            viewModel.loadLocation()
        } else {
            locationPermissionState.launchPermissionRequest()
        }
    }
}
