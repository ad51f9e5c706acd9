package com.torvavex.busurbano.ui.stopdetail

import android.Manifest
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavController

import com.google.accompanist.permissions.rememberPermissionState
import com.torvavex.busurbano.repositories.collectAsState
import com.torvavex.busurbano.ui.components.BannerAdViewContainer

@Composable
fun StopDetailContent(
    paddingValues: PaddingValues,
    viewModel: StopDetailViewModel,
    navController: NavController,
    stopId: String
) {
    val permissionState = rememberPermissionState(
        permission = Manifest.permission.ACCESS_FINE_LOCATION
    )

    // Each delegated read recomposes this content whenever its flow emits.
    val stop by viewModel.stopState.collectAsState()
    val lines by viewModel.linesState.collectAsState()
    val favorite by viewModel.favoriteState.collectAsState()
    val realTimeLines by viewModel.realTimeLines.collectAsState()
    val userLocation by viewModel.userLocation.collectAsState()
    val distanceInMeters by viewModel.distanceInMeters.collectAsState()

    // Kept here and passed down with a setter so the banner can show or hide itself; plain
    // remember resets it to hidden after a configuration change.
    var isBannerVisible by remember { mutableStateOf(false) }
    BannerAdViewContainer {
        StopDetailBanner(
            isBannerVisible,
            { isBannerVisible = it },
            stop,
            lines,
            favorite,
            realTimeLines,
            userLocation,
            distanceInMeters,
            navController,
            viewModel
        )
    }

    // Keyed on a constant, so the load runs once when this content enters composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        viewModel.loadStopDetail(stopId)
    }

    // Re-run whenever the location permission is granted or revoked
    LaunchedEffect(permissionState.hasPermission) {
        viewModel.trackPermission(permissionState)
    }
}
