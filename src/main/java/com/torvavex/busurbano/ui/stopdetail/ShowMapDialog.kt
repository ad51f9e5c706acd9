/*
 * Opens the map dialog by setting the shared flag that DismissMapDialog clears.
 */
package com.torvavex.busurbano.ui.stopdetail

import androidx.compose.runtime.MutableState

internal class ShowMapDialog(
    private val openMapDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openMapDialog.value = true
    }
}
