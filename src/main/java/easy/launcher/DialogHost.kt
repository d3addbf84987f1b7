/*
 * Draws a full-screen black box at half opacity and places a dialog over it whose body is
 * RemoteDialogBody, wired to the four callbacks plus the current software keyboard controller and
 * haptic feedback. The function follows the Compose restart-group protocol. It records which
 * callbacks changed, skips its body when none did, and hands DialogRestartLambda to the restart
 * scope so the runtime can run it again later.
 */
@file:OptIn(InternalComposeApi::class)

package easy.launcher

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.ralvolia.feature.remote.presentation.components.RemoteDialogBody

object DialogHost {

    @JvmStatic
    fun DialogContent(
        onDismiss: () -> Unit,
        onCancel: () -> Unit,
        onConfirm: () -> Unit,
        onReset: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer
        composerImpl.startRestartGroup(-18676401)
        // Mark which callbacks changed since the last composition
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changedInstance(onDismiss)) 4 else 2) or changed
        } else {
            changed
        }
        // Each callback owns a pair of bits in `changed`. When the caller left a pair at zero, the
        // instance is compared here, setting the higher bit if it changed or the lower bit if it
        // is the same; for example, onCancel adds 32 or 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onCancel)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onConfirm)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onReset)) 2048 else 1024)
        }
        // 0x493 keeps bits 0, 1, 4, 7 and 10, and 1170 is the same set without bit 0. The body is
        // skipped only when bit 0 is clear, all four "same" bits (2, 16, 128, 1024) are set, and
        // the composer allows skipping.
        if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The keyboard controller is cast as nullable because a composition may have none,
            // while haptic feedback is cast as non-null.
            val platformService = composerImpl.consume(LocalSoftwareKeyboardController) as SoftwareKeyboardController?
            val inputService = composerImpl.consume(LocalHapticFeedback) as HapticFeedback
            val modifier = background(
                Modifier.fillMaxSize(),
                Color.Black.copy(alpha = 0.5f).toArgb().toLong(),
                RectangleShape
            )
            val measurePolicy = ComposableBridge.boxMeasurePolicy(Alignment.TopStart, false, composerImpl)
            LayoutNodeSupport.startNode(composerImpl, measurePolicy, modifier)
            composerImpl.startReplaceableGroup(1722027070)
            // The dismiss request is remembered, so one IndexedNoArgLambda(2) instance is reused
            // across recompositions; Composer.Empty signals the first composition, when it is
            // created and stored.
            var dismissRequest: Any? = composerImpl.rememberedValue()
            if (dismissRequest == Composer.Empty) {
                dismissRequest = IndexedNoArgLambda(2)
                composerImpl.updateRememberedValue(dismissRequest)
            }
            val function4 = dismissRequest as Function0<*>
            composerImpl.endReplaceableGroup()
            ComposableBridge.dialog(
                function4,
                null,
                ComposableLambdas.composableLambda(
                    -1523439828,
                    composerImpl,
                    RemoteDialogBody(onDismiss, platformService, onCancel, onConfirm, inputService, onReset)
                ),
                composerImpl,
                390,
                2
            )
            // Closes the layout node opened by startNode, so the dialog emitted above becomes the
            // box's child.
            composerImpl.endNode()
        }
        // endRestartGroup gives null when the body read nothing that can trigger a restart.
        // Otherwise the scope receives DialogRestartLambda, built from the same callbacks and the
        // incoming `changed`, for the runtime to call on recomposition.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(DialogRestartLambda(onDismiss, onCancel, onConfirm, onReset, changed, 0))
        }
    }
}
