/*
 * Zero-argument callback for back navigation; each call pops one entry from navController's stack.
 */
package com.torvavex.busurbano.ui.stopdetail

import androidx.navigation.NavController

internal class PopBackStackAlt(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
