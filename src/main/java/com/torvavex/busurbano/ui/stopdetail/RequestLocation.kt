/*
 * Loads location through the view model when the permission is already granted; otherwise launches
 * the permission request and loads nothing on that call.
 */
package com.torvavex.busurbano.ui.stopdetail

import com.google.accompanist.permissions.PermissionState

internal class RequestLocation(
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
