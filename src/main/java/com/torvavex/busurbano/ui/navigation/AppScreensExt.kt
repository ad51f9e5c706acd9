/*
 * NavController shortcuts that build a route string from AppScreens and navigate to it.
 */
package com.torvavex.busurbano.ui.navigation

import androidx.navigation.NavController
import org.bson.types.ObjectId

fun NavController.navigateToHome() {
    navigate(AppScreens.HomeScreen.route)
}

/**
 * A null id is written into the route as the text "null", giving stop_detail_screen/null.
 */
fun NavController.navigateToStopDetail(stopId: ObjectId?) {
    navigate(AppScreens.StopDetailScreen.route + "/${stopId}")
}

fun NavController.navigateToRouteDetail(guid: Long?) {
    navigate(AppScreens.LineDetailScreen.route + "/${guid}")
}
