/*
 * Closure that closes the stop map dialog by clearing its shared open flag.
 */
package com.torvavex.busurbano.ui.stopdetail

import androidx.compose.runtime.MutableState

internal class DismissMapDialog(
    private val openMapDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openMapDialog.value = false
    }
}
