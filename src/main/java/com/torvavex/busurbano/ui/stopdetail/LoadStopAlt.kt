/*
 * Holds a view model and stop id, and suspends while loadStop runs for that id.
 */
package com.torvavex.busurbano.ui.stopdetail

internal class LoadStopAlt(
    private val viewModel: StopDetailViewModel,
    private val stopId: String,
) {
    suspend operator fun invoke() {
        viewModel.loadStop(stopId)
    }
}
