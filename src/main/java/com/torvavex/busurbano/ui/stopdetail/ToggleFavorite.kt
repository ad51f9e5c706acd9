/*
 * Callback that passes the clicked stop to the view model's addRemoveFavorite.
 */
package com.torvavex.busurbano.ui.stopdetail

import com.torvavex.busurbano.model.Stop

internal class ToggleFavorite(
    private val viewModel: StopDetailViewModel,
) : (Stop) -> Unit {
    override fun invoke(stop: Stop) {
        viewModel.addRemoveFavorite(stop)
    }
}
