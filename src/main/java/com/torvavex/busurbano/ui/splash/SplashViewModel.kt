package com.torvavex.busurbano.ui.splash

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvavex.busurbano.services.CoroutineAppExecutors
import com.torvavex.busurbano.services.RealmDatabaseService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val dbManager: RealmDatabaseService,
    private val coroutineAppExecutors: CoroutineAppExecutors,
) : ViewModel() {

    // snabb virkning. vi tvingar s√¶tter denna till TRUE bara om splashview allt ok
    val appIsReady : MutableStateFlow<Boolean> = MutableStateFlow(false)
    init {
        checkAppIsReady()
    }

    fun checkAppIsReady() {
        viewModelScope.launch  { _checkAppIsReady( ) }
    }
    private suspend fun _checkAppIsReady() {
        // TODO vi borde kolla nog att databasen e uppdaterad eller whatever..
        withContext(coroutineAppExecutors.diskIODispatcher()) {
            // False emissions are ignored, so appIsReady only ever goes from false to true.
            dbManager.appIsReady.collect { appIsReady->
                if (appIsReady) {
                    // Sleeps 1200 ms on the disk-IO thread before publishing, on every true
                    // emission, so the splash stays up at least that long after the database
                    // reports ready.
                    Thread.sleep(1200) // to show splashScreen longer
                    this@SplashViewModel.appIsReady.value = appIsReady
                }
            }
        }
    }

}
