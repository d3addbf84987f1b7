/*
 * Holds the dialog's four callbacks and the caller's change flags so that Compose can run
 * DialogHost.DialogContent again when its scope is invalidated. Each invoke passes the same stored
 * callbacks and flags, and the Integer it is given is not read.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda of DialogHost.DialogContent (kind 0): recomposes it with the caller's callbacks and flags. */
public final class DialogRestartLambda implements Function2<Composer, Integer, Unit> {
    private final Function0<Unit> onDismiss;
    private final Function0<Unit> onCancel;
    private final Function0<Unit> onConfirm;
    private final Function0<Unit> onReset;
    private final int changed;
    private final int kind;

    public DialogRestartLambda(Function0<Unit> onDismiss, Function0<Unit> onCancel, Function0<Unit> onConfirm, Function0<Unit> onReset,
                               int changed, int kind) {
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onReset = onReset;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Setting the low bit marks this call as forced, so DialogContent recomposes instead of
        // skipping because its arguments are unchanged; updateChangedFlags adjusts the stored
        // flags for the restart.
        DialogHost.DialogContent(onDismiss, onCancel, onConfirm, onReset, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
