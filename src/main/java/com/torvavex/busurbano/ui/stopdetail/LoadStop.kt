/*
 * Suspending call that has the view model load the stop for stopId.
 */
package com.torvavex.busurbano.ui.stopdetail

internal class LoadStop(
    private val viewModel: StopDetailViewModel,
    private val stopId: String,
) {
    suspend operator fun invoke() {
        viewModel.loadStop(stopId)
    }
}
