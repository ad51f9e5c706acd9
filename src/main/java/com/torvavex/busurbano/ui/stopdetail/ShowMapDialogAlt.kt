/*
 * Callback that sets the shared dialog flag to true, so the next composition shows the map.
 */
package com.torvavex.busurbano.ui.stopdetail

import androidx.compose.runtime.MutableState

internal class ShowMapDialogAlt(
    private val openMapDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openMapDialog.value = true
    }
}
