/*
 * Callback that pops the current destination off the navigation back stack.
 */
package com.torvavex.busurbano.ui.stopdetail

import androidx.navigation.NavController

internal class PopBackStack(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
