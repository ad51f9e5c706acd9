/*
 * Sets the shared map dialog flag to false, so the next composition hides the dialog.
 */
package com.torvavex.busurbano.ui.stopdetail

import androidx.compose.runtime.MutableState

internal class HideMapDialog(
    private val openMapDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openMapDialog.value = false
    }
}
