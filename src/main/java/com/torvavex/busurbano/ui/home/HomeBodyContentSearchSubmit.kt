/*
 * Callback object that takes search text and does nothing.
 */
package com.torvavex.busurbano.ui.home

class HomeBodyContentSearchSubmit : (String) -> Unit {

    // Default no-op handler.
    override fun invoke(search: String) {
    }
}
