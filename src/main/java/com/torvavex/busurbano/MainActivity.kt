/*
 * Hosts the whole Compose UI in one activity. Hilt injects the activity through its activity
 * component, and onCreate then sets a themed navigation graph that starts at the splash route.
 * Screens get their view models through the overridden factory. The two detail routes carry an id
 * path segment, which each screen receives as a nullable argument.
 */
package com.torvavex.busurbano

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.torvavex.busurbano.services.RealmDatabaseService
import com.torvavex.busurbano.ui.home.HomeView
import com.torvavex.busurbano.ui.linedetail.LineDetailView
import com.torvavex.busurbano.ui.navigation.AppScreens
import com.torvavex.busurbano.ui.splash.SplashView
import com.torvavex.busurbano.ui.stopdetail.StopDetailView
import com.torvavex.busurbano.ui.theme.LucusBusLugoBusTheme
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/**
 * The start: injected through the activity component, then shows the app's four routes. Its
 * component manager and view-model factory are what hiltViewModel() reads.
 */
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    @Inject
    lateinit var realmDatabase: RealmDatabaseService

    /**
     * Lazy, so the manager is made on first use, once the activity exists, and not during
     * construction.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory so that view models requested here can be built from Hilt's graph;
     * the base factory is passed in as the delegate.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
        // realmDatabase is injected before the base onCreate, so it is set before any restored
        // state or content can need it.
        super.onCreate(savedInstanceState)
        setContent {
            LucusBusLugoBusTheme {
                AppNavigation()
            }
        }
    }
}

@Composable
private fun AppNavigation() {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = AppScreens.SplashScreen.route) {
        composable(AppScreens.SplashScreen.route) {
            SplashView(navController = navController)
        }
        composable(AppScreens.HomeScreen.route) {
            HomeView(navController = navController)
        }
        // The route ends in an {id} placeholder, which navigating to "route/<id>" fills; a missing
        // argument reaches the screen as null.
        composable(AppScreens.StopDetailScreen.route + "/{id}") { entry ->
            StopDetailView(navController = navController, stopId = entry.arguments?.getString("id"))
        }
        // Same id segment, here read as a Long: "105" becomes 105, and text that is not a number
        // gives null.
        composable(AppScreens.LineDetailScreen.route + "/{id}") { entry ->
            LineDetailView(navController = navController, guid = entry.arguments?.getString("id")?.toLongOrNull())
        }
    }
}
