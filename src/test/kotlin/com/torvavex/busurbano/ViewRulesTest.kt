/*
 * MainActivity is started by the rule, then its content is swapped on the UI thread so each test
 * composes only what it checks. One test shows distanceHumanReadable's text for several distances,
 * and the other shows LineSchedulesContentView for a route built in memory. Results are read back
 * from the semantics tree, either by text or by comparing one node's top with another's to tie a
 * shown time to its schedule.
 */
package com.torvavex.busurbano

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.torvavex.busurbano.model.Line
import com.torvavex.busurbano.model.LinesSchedule
import com.torvavex.busurbano.model.LinesSchedule_schedules
import com.torvavex.busurbano.model.LinesSchedule_schedules_frecuency
import com.torvavex.busurbano.model.Route
import com.torvavex.busurbano.ui.linedetail.LineSchedulesContentView
import com.torvavex.busurbano.ui.stopdetail.distanceHumanReadable
import io.realm.RealmList
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of what the detail screens show, through the app's own composables. */
@RunWith(RobolectricTestRunner::class)
class ViewRulesTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** Replaces the started app's content, as the activity's own setContent does. */
    private fun show(content: @Composable () -> Unit) =
        compose.runOnUiThread { compose.activity.setContent(content = content) }

    @Test
    fun distanceShowsMetresBelowOneKilometreElseKilometres() {
        show {
            Column {
                // 999 stays in metres, 1000 turns into one-decimal kilometres, 5000.5 rounds to
                // 5.0 km, and null gives null, printed as none.
                listOf(999f, 1000f, 5000.5f, null).forEach { Text(distanceHumanReadable(it) ?: "none") }
            }
        }
        listOf("A 999 m", "A 1.0 km", "A 5.0 km", "none").forEach { compose.onNodeWithText(it).assertExists() }
    }

    @Test
    fun nextDepartureCountsTheSameMinuteWrapsToTheFirstAndDropsMalformedTimes() {
        // Not at the turn of a minute, so "now" stays the same minute while the rows compose.
        while (Calendar.getInstance().get(Calendar.SECOND) >= 55) Thread.sleep(500)
        val now = Calendar.getInstance()
        // The time is HH:mm of now plus the given minutes, e.g. 14:59 plus 1 gives 15:00; cloning
        // leaves now itself untouched.
        fun at(minutes: Int) = (now.clone() as Calendar).apply { add(Calendar.MINUTE, minutes) }
            .let { "%02d:%02d".format(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) }
        fun schedule(name: String, vararg times: String) = LinesSchedule_schedules(
            RealmList<LinesSchedule_schedules_frecuency>().apply {
                times.forEach { add(LinesSchedule_schedules_frecuency(it)) }
            },
            name
        )
        val route = Route(
            line = Line(route = "Ruta"),
            schedule = LinesSchedule(
                schedules = RealmList<LinesSchedule_schedules>().apply {
                    // The expected next is at(0): the current minute still counts, and it wins
                    // over at(1) even though at(1) is listed first.
                    add(schedule("Same minute", at(1), at(0), at(-1)))
                    // at(-1) has passed, so the expected next wraps round to 00:00.
                    add(schedule("All gone", at(-1), "00:00"))
                    // ab:cd and 25 are not read as times, which leaves at(3) as the next.
                    add(schedule("Malformed", "ab:cd", "25", at(3)))
                }
            )
        )
        show { LineSchedulesContentView(route) }

        // Each schedule's name must share its top with the expected time, which ties the shown
        // time to that schedule.
        listOf("Same minute" to at(0), "All gone" to "00:00", "Malformed" to at(3)).forEach { (name, next) ->
            assertEquals(compose.top(name), compose.top(next))
        }
    }
}
