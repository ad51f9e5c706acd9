/*
 * Reloads the home data first, then registers analytics, in a coroutine scope.
 */
package com.torvavex.busurbano.ui.home

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.ReloadAndRegisterAnalytics(viewModel: HomeViewModel) {
    viewModel.loadData()
    viewModel.registerAnalytics()
}
