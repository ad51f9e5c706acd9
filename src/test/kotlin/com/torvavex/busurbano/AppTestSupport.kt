/*
 * Shared helpers for the Robolectric UI and repository tests. They set the device location through
 * shadows, wait on Compose semantics for up to 15 s, and compare node positions to check on-screen
 * order. They also build a ready database service outside Hilt. launchApp touches realTimeServer
 * before starting the activity, so every test that goes through it has that server running and set
 * as proxy.
 */
package com.torvavex.busurbano

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.torvavex.busurbano.services.AppExecutors
import com.torvavex.busurbano.services.CoroutineAppExecutors
import com.torvavex.busurbano.services.RealmDatabaseService
import org.robolectric.Shadows.shadowOf
import realtime.RealTimeStandInServer

val app: Application get() = ApplicationProvider.getApplicationContext()

fun location(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
    this.latitude = latitude
    this.longitude = longitude
    time = System.currentTimeMillis()
}

/** Grants the location permission and makes [location] the device's last known location. */
fun giveLocation(location: Location) {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    shadowOf(app.getSystemService(LocationManager::class.java))
        .setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
}

/**
 * waitUntil throws after 15 000 ms if no node with the text appears; substring = true matches part
 * of a node's text.
 */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(15_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.waitForNoText(text: String) =
    waitUntil(15_000) { onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

/** Starts the app through MainActivity and waits until home shows its lines. */
fun ComposeTestRule.launchApp(location: Location? = null): ActivityScenario<MainActivity> {
    location?.let(::giveLocation)
    // Reading port forces the lazy server to start and take over as proxy before the activity
    // makes any request.
    realTimeServer.port
    val scenario = ActivityScenario.launch(MainActivity::class.java)
    // "Líneas" belongs to home, so this also waits past the splash screen.
    waitForText("Líneas")
    return scenario
}

/** The square icon buttons of a detail header, in order: back, then map and favourite, or timetable. */
fun ComposeTestRule.headerButtons(): SemanticsNodeInteractionCollection =
    onAllNodes(hasContentDescription("") and hasClickAction())

/**
 * Left edge in root coordinates; index picks among nodes with the same text, e.g. 1 for a stop's
 * second cell.
 */
fun ComposeTestRule.left(text: String, index: Int = 0) =
    onAllNodesWithText(text)[index].fetchSemanticsNode().boundsInRoot.left

/**
 * Searches the unmerged tree, so text inside a merged clickable row is still found on its own.
 */
fun ComposeTestRule.top(text: String) =
    onAllNodesWithText(text, useUnmergedTree = true).onFirst().fetchSemanticsNode().boundsInRoot.top

fun loggedEvents() = FirebaseAnalytics.getInstance(app).loggedEvents

/** The app's database service, logged in and with both realms open. */
fun readyDatabase(): RealmDatabaseService {
    val database = RealmDatabaseService(app, CoroutineAppExecutors(AppExecutors()))
    // Waits for both conditions, since either can become true before the other.
    idleUntil { database.appIsReady.value && database.realLocalState.value != null }
    return database
}

/** Runs the main looper (and waits for background threads) until [done] holds. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "Timed out" }
        // Idling runs queued main-thread work; the short sleep gives background executors time to
        // post more.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The real-time service's stand-in, started once for the whole run, so no request leaves this machine. */
val realTimeServer: RealTimeStandInServer by lazy { RealTimeStandInServer().apply { start(); useAsProxy() } }
