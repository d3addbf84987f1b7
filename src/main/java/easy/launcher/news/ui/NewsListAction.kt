/*
 * Puts two kinds of click action into one class. Each public constructor fills the three untyped
 * slots, and invoke casts them back according to variant.
 */
package easy.launcher.news.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The news list's actions. Variant 0 leaves search (clears the field); variant 2 opens the drawer.
 */
class NewsListAction private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val variant: Int,
    @Suppress("UNUSED_PARAMETER") marker: Unit,
) : () -> Unit {

    constructor(searchActive: MutableState<Boolean>, searchText: MutableState<*>, variant: Int) :
        this(searchActive, searchText, null, variant, Unit)

    constructor(scope: CoroutineScope, activity: EetNewsListActivity, drawerState: Any?, variant: Int) :
        this(scope, activity, drawerState, variant, Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any variant other than 0 takes the drawer branch, so a caller must use the scope
        // constructor for it; the first slot must hold a CoroutineScope and the third a
        // DrawerState.
        when (variant) {
            0 -> {
                (first as MutableState<Boolean>).value = false
                (second as MutableState<Any?>).value = TextFieldValue()
            }
            else -> (first as CoroutineScope).launch { (third as DrawerState).open() }
        }
    }
}
