/*
 * Screen identifiers; each value becomes the event name passed to logEvent.
 */
package com.torvavex.busurbano.ui.navigation

enum class AnalyticsScreens(val value: String) {
    HOME("HOME"),
    DETAIL_STOP("DETAIL_STOP"),
    DETAIL_BUS("DETAIL_BUS")
}
