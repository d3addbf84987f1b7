package easy.launcher

import com.ralvolia.feature.remote.presentation.components.RemoteDialogBody

object DialogHost {

    @JvmStatic
    fun DialogContent(
        onDismiss: () -> Unit,
        onCancel: () -> Unit,
        onConfirm: () -> Unit,
        onReset: () -> Unit,
        composer: ComposeContext,
        changed: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.c
        composerImpl.Y(-18676401)
        // Mark which callbacks changed since the last composition
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.i(onDismiss)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.i(onCancel)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.i(onConfirm)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.i(onReset)) 2048 else 1024)
        }
        // 0x493 masks bit 0 plus the low bit of each slot. The result equals 1170 only when all
        // four slots report unchanged (2, 16, 128, 1024) and bit 0 is clear. Only then, and only
        // if x() is true, does P() replace the body.
        if ((dirty and 0x493) == 1170 && composerImpl.x()) {
            composerImpl.P()
        } else {
            val platformService = composerImpl.k(androidx.compose.ui.platform.o.p) as UiPlatformService
            val inputService = composerImpl.k(androidx.compose.ui.platform.o.l) as UiInputService
            // The background is baseColor at 50% alpha with the default shape.
            val modifier = androidx.compose.foundation.d.f(
                androidx.compose.foundation.layout.y.c,
                ColorUtils.withAlpha(0.5f, ColorUtils.baseColor),
                ComposeHelpers.defaultShape
            )
            val measurePolicy = androidx.compose.foundation.layout.f.d(Alignments.defaultAlignment, false)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = androidx.compose.ui.b.c(composerImpl, modifier)
            val constructor = androidx.compose.ui.node.d.b
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.k0()
            }
            androidx.compose.runtime.d.n(composerImpl, measurePolicy, androidx.compose.ui.node.d.g)
            androidx.compose.runtime.d.n(composerImpl, localMap, androidx.compose.ui.node.d.f)
            val setHash = androidx.compose.ui.node.d.j
            if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                ComposeSupport.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
            }
            androidx.compose.runtime.d.n(composerImpl, materialized, androidx.compose.ui.node.d.d)
            composerImpl.W(1722027070)
            // The dismiss lambda is created once and stored. Later compositions reuse the stored
            // instance, so the dialog does not see a new callback each time.
            var dismissRequest: Any? = composerImpl.J()
            if (dismissRequest == ComposerSentinels.EMPTY) {
                dismissRequest = IndexedNoArgLambda(2)
                composerImpl.h0(dismissRequest)
            }
            val function4 = dismissRequest as Function0<*>
            composerImpl.p(false)
            androidx.compose.ui.window.b.a(
                function4,
                null,
                ComposeHelpers.composableLambda(
                    -1523439828,
                    composerImpl,
                    RemoteDialogBody(onDismiss, platformService, onCancel, onConfirm, inputService, onReset)
                ),
                composerImpl,
                390,
                2
            )
            composerImpl.p(true)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            // The restart block gets the caller's original changed, not dirty, so the next pass
            // recomputes the slots.
            scope.restartBlock = DialogRestartLambda(onDismiss, onCancel, onConfirm, onReset, changed, 0)
        }
    }
}
