/*
 * Callback object that accepts a stop and ignores it.
 */
package com.torvavex.busurbano.ui.home

import com.torvavex.busurbano.model.Stop

class HomeBodyContentStopClick : (Stop) -> Unit {

    // Default no-op handler.
    override fun invoke(stop: Stop) {
    }
}
