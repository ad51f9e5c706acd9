/*
 * MainActivity is started by ActivityScenario, and the compose rule, created empty, only reaches
 * the content that activity sets. The single test runs in a fixed order. The splash text is
 * checked at once, and home is awaited through its Líneas text. The semantics tree is then walked
 * and the decor view drawn, both before back is pressed, because pressing back finishes the
 * activity. NATIVE graphics mode makes Robolectric use Android's real native graphics, so
 * view.draw paints actual pixels into the bitmap.
 */
package com.torvavex.busurbano

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the app launched through its manifest's MainActivity shows the splash, then home,
 * and back from home leaves it.
 * It also prints the home screen's texts and saves its screenshot (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsSplashThenHome() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("Lucus Bus").assertExists()
        compose.waitForText("Líneas")
        compose.onNodeWithText("Paradas").assertExists()

        compose.waitForIdle()
        println("Home screen texts:")
        // The unmerged tree keeps each Text as a node of its own, so texts merged into a clickable
        // parent are still listed.
        texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("  $it") }
        val screenshot = File("target/home-screen.png")
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            // The bitmap takes the decor view's laid-out size; createBitmap throws if either side
            // is zero.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            screenshot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screenshot: ${screenshot.absolutePath}")

        // The splash is not kept behind home: back from home leaves the app.
        scenario.onActivity {
            it.onBackPressedDispatcher.onBackPressed()
            assertTrue(it.isFinishing)
        }
    }

    /**
     * Depth first, with a node's texts before its children's; a node holding several Text values
     * lists each one, and orEmpty makes a node without Text add nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap(::texts)
}
