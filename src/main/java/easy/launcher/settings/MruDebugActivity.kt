/*
 * Builds a scrolling TextView in code and rewrites it whenever mruApps changes. The text shows the
 * mode first, then one short component name per line.
 */
package easy.launcher.settings

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import easy.launcher.BaseActivity
import easy.launcher.data.mru.MruViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Shows the most-used row's entries in the current mode, for checking the MRU counting. */
class MruDebugActivity : BaseActivity() {
    val viewModel: MruViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this).apply { setPadding(32, 32, 32, 32) }
        setContentView(ScrollView(this).apply { addView(text) })
        // The mode is read at each list update, so a change of mode alone does not redraw the
        // text.
        viewModel.mruApps.observe(this) { names ->
            text.text = "mode: ${viewModel.mode.value}\n\n" + names.joinToString("\n") { it.flattenToShortString() }
        }
        viewModel.spanCount.value = 20
    }
}
