package easy.launcher

import androidx.compose.runtime.MutableState

/**
 * Kinds 7 (NotesAppBarContent 0) and 12 (ScreenContentLambda 3): dismiss a menu by setting its
 * expanded state to false.
 */
class StateActionLambda(val kind: Int, val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = false
    }
}
