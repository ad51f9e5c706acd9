/*
 * Every test launches the app through launchApp, opens a stop by clicking the first node with its
 * name and waits for one of its line names, so the detail has loaded before any check runs.
 * Arrivals come from realTimeServer: setArrivals seeds a stop id before launch, and requestCount
 * tells how often the open screen fetched. Header buttons are reached by position: the first
 * returns home, the last toggles the favourite, and the one at index 1 opens the map, which a stop
 * without coordinates lacks.
 */
package com.torvavex.busurbano

import android.location.LocationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import realtime.Arrival

/** The stop detail's jobs, opened from home, with the real-time service's stand-in behind it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w2400dp-h1600dp")
class StopDetailTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use reads realTimeServer anew instead of once when the test object is
     * built.
     */
    private val server get() = realTimeServer

    private fun openStop(name: String, line: String) {
        // onFirst, so the click still works when the name matches more than one node.
        compose.onAllNodesWithText(name).onFirst().performClick()
        compose.waitForText(line)
        compose.waitForIdle()
    }

    @Test
    fun headerShowsNameAndDistanceAndBackReturns() {
        // This point equals the stop's own coordinates, as the map's camera text 43.010600,
        // -7.556400 shows below, so the header starts at A 0 m.
        compose.launchApp(location(43.0106, -7.5564))
        openStop("Praza Maior", "Línea 6")
        compose.waitForText("A 0 m")
        compose.onNodeWithText("Praza Maior").assertExists()
        // Walking away from the stop, with the stop unchanged, updates the distance.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location(43.0206, -7.5564))
        compose.waitForText("A 1.1 km")
        compose.headerButtons().onFirst().performClick()
        compose.waitForText("Líneas")
    }

    @Test
    fun linesOfTheStopShowWithTheirRoute() {
        compose.launchApp()
        openStop("Praza Maior", "Línea 6")
        compose.onNodeWithText("Línea 1.1").assertExists()
        compose.onNodeWithText("Línea 5").assertExists()
        compose.onNodeWithText("Estación - Hospital HULA").assertExists()
        compose.onNodeWithText("Línea 5DS").assertDoesNotExist()
    }

    @Test
    fun arrivalsShowUnderTheirLineAndReloadEvery30sWhileOpen() {
        // Seeded before launch so the first fetch of stop 1001 already returns them; the
        // assertions below require "L1.1 - En pruebas" to land under Línea 1.1 and "L6" under
        // Línea 6.
        server.setArrivals(
            "1001",
            listOf(Arrival("L1.1 - En pruebas", "Campus", "5 min"), Arrival("L6", "Campus", "12 min"))
        )
        compose.launchApp()
        openStop("Praza Maior", "Línea 6")
        compose.waitForText("5 min")
        compose.waitForText("12 min")
        // Each arrival's top must fall between its line's title and that line's route text, so the
        // arrival sits inside its own line's block.
        assertTrue(compose.top("5 min") > compose.top("Línea 1.1"))
        assertTrue(compose.top("5 min") < compose.top("Porta de San Pedro - Campus"))
        assertTrue(compose.top("12 min") > compose.top("Línea 6"))
        assertTrue(compose.top("12 min") < compose.top("Avenida da Coruña - Campus"))

        // From this count, advancing the main looper by 30 s must trigger one more request, which
        // is awaited for up to 15 s of real time.
        val fetched = server.requestCount("1001")
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        compose.waitUntil(15_000) { server.requestCount("1001") > fetched }

        compose.headerButtons().onFirst().performClick()
        compose.waitForText("Líneas")
        // After leaving, 90 s of looper time, three periods, must bring no request; the sleep
        // gives a late fetch time to reach the server before the count is compared.
        val afterLeaving = server.requestCount("1001")
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS)
        compose.waitForIdle()
        Thread.sleep(500)
        assertEquals(afterLeaving, server.requestCount("1001"))
    }

    @Test
    fun heartAddsTheStopToHomeFavoritesAndRemovesIt() {
        compose.launchApp()
        // The first round's heart press adds the stop, so home shows Paradas favoritas; the second
        // round's press removes it, and the section goes away.
        repeat(2) { press ->
            openStop("Praza Maior", "Línea 6")
            compose.headerButtons().onLast().performClick()
            compose.waitForIdle()
            compose.headerButtons().onFirst().performClick()
            compose.waitForText("Líneas")
            if (press == 0) compose.waitForText("Paradas favoritas") else compose.waitForNoText("Paradas favoritas")
        }
    }

    @Test
    fun mapButtonOpensTheMapCentredOnTheStop() {
        compose.launchApp()
        openStop("Praza Maior", "Línea 6")
        compose.headerButtons()[1].performClick()
        // The map writes its camera target with six decimals, so this text shows it centred on the
        // stop's 43.0106, -7.5564.
        compose.waitForText("43.010600, -7.556400")
        // The header's title and the marker's.
        assertEquals(2, compose.onAllNodesWithText("Praza Maior").fetchSemanticsNodes().size)
        compose.onNodeWithText("CERRAR").performClick()
        compose.waitForNoText("43.010600, -7.556400")
    }

    @Test
    fun aStopWithoutCoordinatesHasNoMapButton() {
        compose.launchApp()
        openStop("Polígono do Ceao", "Línea 12 (Rural)")
        // Polígono do Ceao has no coordinates, so only back and the heart remain.
        assertEquals(2, compose.headerButtons().fetchSemanticsNodes().size)
    }

    @Test
    fun tappingALineOpensItsDetail() {
        compose.launchApp()
        openStop("Praza Maior", "Línea 6")
        compose.onNodeWithText("Línea 6").performClick()
        compose.waitForText("Avenida da Coruña - Campus", substring = true)
        compose.waitForText("Ida")
    }

    @Test
    fun openingAStopLogsDetailStopWithItsId() {
        val before = loggedEvents().size
        compose.launchApp()
        openStop("Praza Maior", "Línea 6")
        // Only events logged after the count taken before launch are searched, and single fails
        // unless exactly one of them is DETAIL_STOP.
        val event = loggedEvents().drop(before).single { it.first == "DETAIL_STOP" }
        // getString gives null for a missing ID_STOP, which fails the comparison.
        assertEquals("640000000000000000000401", event.second?.getString("ID_STOP"))
    }
}
