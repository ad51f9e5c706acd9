package com.torvavex.busurbano.ui.home

/**
 * Implements () -> Unit for search clearing; calling it changes no state.
 */
class HomeBodyContentSearchClear : () -> Unit {

    // Default no-op handler.
    override fun invoke() {
    }
}
