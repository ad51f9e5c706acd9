/*
 * Keys whose string values name each parameter in the analytics event bundle.
 */
package com.torvavex.busurbano.ui.navigation

enum class AnalyticsParams(val value: String) {
    ID("ID"),
    ID_STOP("ID_STOP"),
    ID_BUS("ID_BUS"),
    SCREEN("SCREEN"),
}
