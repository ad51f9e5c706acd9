/*
 * Callback object that accepts a route and ignores it.
 */
package com.torvavex.busurbano.ui.home

import com.torvavex.busurbano.model.Route

class HomeBodyContentRouteClick : (Route) -> Unit {

    // Default no-op handler.
    override fun invoke(route: Route) {
    }
}
