package com.torvavex.busurbano.ui.home

/**
 * Implements () -> Unit for dismissal; calling it changes no state.
 */
class HomeBodyContentDismiss : () -> Unit {

    // Default no-op handler.
    override fun invoke() {
    }
}
