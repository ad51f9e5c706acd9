/*
 * Drives the app through MainActivity and checks home's sections: favourites, lines, stops and
 * near stops. It also covers search, the about dialog, the permission request and the analytics
 * event. Order within a carousel is checked by comparing the cells' left edges, which only works
 * while every cell is laid out.
 */
package com.torvavex.busurbano

import android.Manifest
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home's jobs, on a screen wide enough to show every carousel whole. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w2400dp-h1600dp")
class HomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * The stop names the tests expect home to list.
     */
    private val stops = listOf(
        "Praza Maior", "Porta de San Pedro", "Estación de Autobuses", "Hospital HULA",
        "Praza de Ferrol", "Avenida da Coruña", "Campus Universitario", "Polígono do Ceao"
    )

    /**
     * Opens the stop and waits for three header buttons (back, map, favourite). It taps the last,
     * goes back with the first, and waits for home again.
     */
    private fun markFavorite(stop: String) {
        compose.onAllNodesWithText(stop).onFirst().performClick()
        compose.waitUntil(15_000) { compose.headerButtons().fetchSemanticsNodes().size == 3 }
        compose.headerButtons().onLast().performClick()
        // Lets the tap's work settle before leaving the screen.
        compose.waitForIdle()
        compose.headerButtons().onFirst().performClick()
        compose.waitForText("Líneas")
    }

    @Test
    fun favoritesShowNewestFirstAndOpenTheirStop() {
        compose.launchApp()
        // No favourites yet, so the section title must not be shown at all.
        compose.onNodeWithText("Paradas favoritas").assertDoesNotExist()
        markFavorite("Praza Maior")
        markFavorite("Hospital HULA")

        compose.waitForText("Paradas favoritas")
        // The favourites carousel comes before the stops carousel, so its cells are the first.
        assertTrue(compose.left("Hospital HULA") < compose.left("Praza Maior"))
        compose.onAllNodesWithText("Hospital HULA").onFirst().performClick()
        compose.waitForText("Línea 5")
    }

    @Test
    fun linesShowInLineOrderAsCardsAndOpenTheLine() {
        compose.launchApp()
        // Left edges taken in label order must already be sorted, so 5DS sits between 5 and 6.
        val lefts = listOf("1.1", "5", "5DS", "6", "12 ").map { compose.left(it) }
        assertEquals(lefts.sorted(), lefts)
        compose.onNodeWithText("Estación - Hospital HULA").assertExists()
        compose.onNodeWithText("Cada 20 min").assertExists()
        // The bus icon, and the hospital icon only for the line with hospital service.
        assertEquals(2, compose.onAllNodesWithContentDescription("5", useUnmergedTree = true).fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodesWithContentDescription("6", useUnmergedTree = true).fetchSemanticsNodes().size)

        // A card opens the line detail, titled "Línea" plus the label.
        compose.onNodeWithText("1.1").performClick()
        compose.waitForText("Línea 1.1")
    }

    @Test
    fun stopsShowEveryStopAndOpenTheStop() {
        compose.launchApp()
        // onNodeWithText fails on zero or several matches, so each stop must appear exactly once.
        stops.forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("Porta de San Pedro").performClick()
        // The stop detail lists 1.1 and shows the stop's name exactly once.
        compose.waitForText("Línea 1.1")
        compose.onNodeWithText("Porta de San Pedro").assertExists()
    }

    @Test
    fun nearStopsShowNearestFirstWithLocationPermission() {
        // With permission granted and a known location, the near-stops section appears.
        compose.launchApp(location(43.0106, -7.5564))
        compose.waitForText("Paradas cercanas")
        // Near-stop cells come after the stops carousel's; the stop without coordinates has none.
        val near = listOf(
            "Praza Maior", "Porta de San Pedro", "Estación de Autobuses", "Praza de Ferrol",
            "Avenida da Coruña", "Campus Universitario", "Hospital HULA"
        )
        // Sorted left edges mean the list above is the expected distance order.
        val lefts = near.map { compose.left(it, index = 1) }
        assertEquals(lefts.sorted(), lefts)
        assertEquals(1, compose.onAllNodesWithText("Polígono do Ceao").fetchSemanticsNodes().size)
    }

    @Test
    fun withoutLocationPermissionTheAppAsksForIt() {
        val scenario = compose.launchApp()
        // No location was given, so no permission was granted and the activity must have asked for
        // fine location.
        scenario.onActivity {
            val request = shadowOf(it).lastRequestedPermission
            assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        }
        // Nor is the section shown while permission is missing.
        compose.onNodeWithText("Paradas cercanas").assertDoesNotExist()
    }

    @Test
    fun searchNarrowsStopsAndLinesAndClearBringsThemBack() {
        compose.launchApp()
        // Upper-case input, which must still match, since search ignores case.
        compose.onNode(hasSetTextAction()).performTextInput("PRAZA")
        compose.onNode(hasSetTextAction()).performImeAction()
        // Waits for a non-matching stop to vanish before checking what remains.
        compose.waitForNoText("Porta de San Pedro")
        compose.onNodeWithText("Praza Maior").assertExists()
        compose.onNodeWithText("Praza de Ferrol").assertExists()
        // Lines match on their route name: only 5DS runs to Praza de Ferrol.
        compose.onNodeWithText("5DS").assertExists()
        compose.onNodeWithText("1.1").assertDoesNotExist()

        // Clearing brings back the full lists.
        compose.onAllNodesWithContentDescription("Cerrar").onFirst().performClick()
        compose.waitForText("Porta de San Pedro")
        compose.onNodeWithText("1.1").assertExists()
    }

    @Test
    fun aboutIconOpensTheDialogAndCloseClosesIt() {
        compose.launchApp()
        compose.onNodeWithContentDescription("Información").performClick()
        compose.waitForText("Acerca de Lucus Bus")
        compose.onNodeWithText("CERRAR").performClick()
        compose.waitForNoText("Acerca de Lucus Bus")
    }

    @Test
    fun openingHomeLogsHome() {
        // Counts events first, so only those logged during this launch are checked.
        val before = loggedEvents().size
        compose.launchApp()
        // Each event is a name and parameters pair; any HOME among the new ones passes.
        assertTrue(loggedEvents().drop(before).any { it.first == "HOME" })
    }
}
