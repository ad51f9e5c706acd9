/*
 * Builds a callback that shows the about dialog by setting its flag.
 */
package com.torvavex.busurbano.ui.home

import androidx.compose.runtime.MutableState

private fun OpenAboutDialog(openAboutDialog: MutableState<Boolean>): () -> Unit = {
    openAboutDialog.value = true
}
