/*
 * Disposable handle that chooses its release call by kind. Kind 0 passes target and action to a
 * HandlerContext helper, and any other kind passes them to the MulticastFileObserver companion
 * helper.
 */
package easy.launcher;

import androidx.datastore.core.MulticastFileObserver;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class DisposableAction implements DisposableHandle {
    public final int kind;
    public final Object target;
    public final Object action;

    public DisposableAction(int kind, Object target, Object action) {
        this.kind = kind;
        this.target = target;
        this.action = action;
    }

    @Override
    public void dispose() {
        // Target and action are cast only here, so a type that does not fit the kind fails with
        // ClassCastException at dispose time.
        switch (kind) {
            case 0:
                HandlerContext.b((HandlerContext) target, (Runnable) action);
                return;
            default:
                MulticastFileObserver.Companion.a((String) target, (Function1) action);
                return;
        }
    }
}
