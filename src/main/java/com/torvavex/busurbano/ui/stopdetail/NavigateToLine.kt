package com.torvavex.busurbano.ui.stopdetail

import androidx.navigation.NavController
import com.torvavex.busurbano.model.Line
import com.torvavex.busurbano.ui.navigation.AppScreens

internal class NavigateToLine(
    private val navController: NavController,
) : (Line) -> Unit {
    override fun invoke(line: Line) {
        val guid = line.guid
        // Builds the route as the line detail route, a slash, then the guid; navigation fails if
        // no destination matches.
        navController.navigate("${AppScreens.LineDetailScreen.route}/$guid")
    }
}
