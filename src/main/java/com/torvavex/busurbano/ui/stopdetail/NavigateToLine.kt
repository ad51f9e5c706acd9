package com.torvavex.busurbano.ui.stopdetail

import androidx.navigation.NavController
import com.torvavex.busurbano.model.Line
import com.torvavex.busurbano.ui.navigation.navigateToRouteDetail

internal class NavigateToLine(
    private val navController: NavController,
) : (Line) -> Unit {
    override fun invoke(line: Line) {
        // Navigation fails if no destination matches the line's guid.
        navController.navigateToRouteDetail(line.guid)
    }
}
