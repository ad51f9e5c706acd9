package com.torvavex.busurbano.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavController

import com.torvavex.busurbano.model.Route
import com.torvavex.busurbano.model.Stop
import com.torvavex.busurbano.model.local.Favorite
import com.torvavex.busurbano.repositories.NearStop
import com.torvavex.busurbano.ui.navigation.AppScreens

import org.bson.types.ObjectId

/**
 * Routes navigate by guid and stops by _id, while favorites rebuild an ObjectId from the stored
 * stopId string. That constructor throws if stopId is not a valid hex ObjectId, so a malformed
 * favorite fails on click, not when the list is drawn.
 */
@Composable
private fun HomeViewContent(
    viewModel: HomeViewModel,
    openAboutDialog: MutableState<Boolean>,
    routes: State<List<Route>?>,
    stops: State<List<Stop>?>,
    nearStops: State<List<NearStop>?>,
    favorites: State<List<Favorite>?>,
    navController: NavController
) = HomeBodyContentView(
    routes.value,
    stops.value,
    nearStops.value,
    favorites.value,
    routeOnClick = { route -> navController.navigate("${AppScreens.LineDetailScreen.route}/${route.guid}") },
    stopOnClick = { stop -> navController.navigate("${AppScreens.StopDetailScreen.route}/${stop._id}") },
    favoriteOnClick = { favorite -> navController.navigate("${AppScreens.StopDetailScreen.route}/${ObjectId(favorite.stopId)}") },
    onSearchTextEntered = viewModel::searchData,
    onDataRefresh = viewModel::loadData,
    // Kept across recompositions as long as the dialog state is the same
    onShowAboutPopUp = remember(openAboutDialog) { { openAboutDialog.value = true } }
)
