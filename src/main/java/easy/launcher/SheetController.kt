/*
 * Contract for a sheet that can be shown, dismissed, mutated at a priority and checked for
 * visibility.
 */
package easy.launcher

import androidx.compose.foundation.MutatePriority

interface SheetController {
    val currentState: SheetStatus
    fun show()
    fun dismiss()
    suspend fun mutate(mutatePriority: MutatePriority)
    fun isVisible(): Boolean
}
