/*
 * Opens a line from home's cards and checks its detail screen: the header and back button, the
 * direction switch, opening a stop, the timetable dialog and the analytics event.
 */
package com.torvavex.busurbano

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The line detail's jobs, opened from home's line cards. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w2400dp-h1600dp")
class LineDetailTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Waits for the title, then the "Ida" button, then idle, so the stop list is drawn before any
     * test measures it.
     */
    private fun openLine(label: String) {
        compose.launchApp()
        compose.onNodeWithText(label).performClick()
        compose.waitForText("Línea $label")
        compose.waitForText("Ida")
        compose.waitForIdle()
    }

    @Test
    fun headerShowsLineRouteAndHospitalNoteAndBackReturns() {
        openLine("5")
        // Exact text: the route and the hospital note share one node, separated by a newline.
        compose.onNodeWithText("Estación - Hospital HULA\nServicio al hospital").assertExists()
        compose.headerButtons().onFirst().performClick()
        compose.waitForText("Líneas")
    }

    @Test
    fun directionButtonsSwitchTheStopsInOrder() {
        openLine("5")
        // Increasing tops mean the outbound stops are listed in route order.
        val outbound = listOf("Estación de Autobuses", "Praza Maior", "Hospital HULA").map { compose.top(it) }
        assertEquals(outbound.sorted(), outbound)

        compose.onNodeWithText("Vuelta").performClick()
        // Praza Maior is absent on the return, so its disappearance shows the switch is done.
        compose.waitForNoText("Praza Maior")
        assertTrue(compose.top("Hospital HULA") < compose.top("Estación de Autobuses"))
    }

    @Test
    fun tappingAStopOpensItsDetail() {
        openLine("5")
        compose.onNodeWithText("Praza Maior").performClick()
        compose.waitForText("Línea 6")
    }

    @Test
    fun timetableShowsSchedulesWithNextDepartureAndObservations() {
        openLine("5")
        // Index 1 is the second header button, the timetable, after back.
        compose.headerButtons()[1].performClick()
        compose.waitForText("Laborables")
        compose.onNodeWithText("Sábados").assertExists()
        // The line's number above its route.
        assertTrue(compose.top("5") < compose.top("Estación - Hospital HULA"))
        compose.onNodeWithText("Servizo ao hospital").assertExists()
        val weekdays = listOf("07:00", "07:20", "07:40", "08:00")
        // Any one of these departures is enough, since which ones show may depend on the current
        // time.
        assertTrue(weekdays.any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() })

        compose.onNodeWithText("CERRAR").performClick()
        compose.waitForNoText("Laborables")
    }

    @Test
    fun openingALineLogsDetailBusWithItsGuid() {
        val before = loggedEvents().size
        openLine("5")
        val event = loggedEvents().drop(before).single { it.first == "DETAIL_BUS" }
        // The line's guid reaches the event as the text "105".
        assertEquals("105", event.second?.getString("ID_BUS"))
    }
}
