/*
 * Builds a callback that hides the about dialog by clearing its flag.
 */
package com.torvavex.busurbano.ui.home

import androidx.compose.runtime.MutableState

private fun CloseAboutDialog(openAboutDialog: MutableState<Boolean>): () -> Unit = {
    openAboutDialog.value = false
}
