// Not compiled yet: it belongs in src/test/java/easy/launcher/calculator/ once the calculator
// screen and the selector classes it goes through are in the build (see excluded-sources.txt).
package easy.launcher.calculator

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import easy.launcher.AppStart
import easy.launcher.CalculatorState
import easy.launcher.KeyHandlerFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CalculatorActivityTest {
    @Before
    fun setUp() {
        AppStart.startProviders()
    }

    private fun waitFor(tries: Int = 200, condition: () -> Boolean) {
        var tried = 0
        while (!condition() && tried++ < tries) {
            Thread.sleep(20)
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val root = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        walk(root)
        return out
    }

    private fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(activity: Activity) = nodes(activity).flatMap(::labels)

    /** Clicks the node labelled label, or its nearest clickable parent. */
    private fun click(activity: Activity, label: String) {
        var node: SemanticsNode? = nodes(activity).first { label in labels(it) }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(5) { false }
    }

    @Test
    fun buttonsComputeAndTheResultIsSavedAndListedAndBackClosesTheHistoryFirst() {
        val controller = Robolectric.buildActivity(CalculatorActivity::class.java).setup()
        val activity = controller.get()
        waitFor { "=" in texts(activity) }
        for (label in listOf("1", "2", "+", "3", "0", "=")) click(activity, label)
        waitFor { "42" in texts(activity) }
        assertTrue(texts(activity).toString(), "42" in texts(activity))

        // The result is stored in Room and comes back in the history sheet.
        click(activity, "History")
        waitFor { texts(activity).any { it.contains("12 + 30 = 42") } }
        assertTrue(texts(activity).toString(), texts(activity).any { it.contains("12 + 30 = 42") })

        // Back first closes the sheet, then finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(5) { false }
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun hardwareKeysDriveTheCalculatorAndOtherKeysAreLeftToOthers() {
        val state = CalculatorState()
        val display = mutableStateOf<Any?>(state.getFormattedDisplay())
        val keys = KeyHandlerFunction(0, state, display)
        fun press(code: Int) = keys.invoke(androidx.compose.ui.input.key.KeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)))
        // 7, numpad ×, 6, Enter.
        for (code in listOf(KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_NUMPAD_MULTIPLY, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_ENTER)) {
            assertEquals(true, press(code))
        }
        assertEquals("42", display.value)
        assertEquals(false, press(KeyEvent.KEYCODE_A))
        assertEquals(true, press(KeyEvent.KEYCODE_ESCAPE))
        assertEquals("0", display.value)
    }
}
