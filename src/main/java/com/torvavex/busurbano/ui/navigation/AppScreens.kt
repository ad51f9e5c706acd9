/*
 * Base route strings for navigation destinations; the detail routes get an id segment appended by
 * the NavController extensions.
 */
package com.torvavex.busurbano.ui.navigation

sealed class AppScreens(val route: String) {
    object SplashScreen : AppScreens("splash_screen")
    object HomeScreen : AppScreens("home_screen")
    object StopDetailScreen : AppScreens("stop_detail_screen")
    object LineDetailScreen : AppScreens("line_detail_screen")
}
