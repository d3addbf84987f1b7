/*
 * A Function1 around a Function0, where kind chooses the use of the callback. Kind 0 reads the
 * argument as an unread count, kind 1 runs the callback and returns Unit, and any other kind
 * returns the callback's own result.
 */
package easy.launcher;

import easy.launcher.workspace.widget.hotseat.HotSeatButtonView;
import easy.launcher.workspace.widget.hotseat.HotSeatWidgetView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HotSeatBadgeFunction implements Function1 {
    public final int kind;
    public final Function0 callback;

    public HotSeatBadgeFunction(Function0 function0, int kind) {
        this.kind = kind;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 callback = this.callback;
        switch (this.kind) {
            case 0: {
                int unreadAmount = ((Integer) obj).intValue();
                int stability = HotSeatWidgetView.$stable;
                ((HotSeatButtonView) callback.invoke()).setShowBadge(unreadAmount > 0);
                return Unit.INSTANCE;
            }
            case 1: {
                callback.invoke();
                return Unit.INSTANCE;
            }
            default:
                return callback.invoke();
        }
    }
}
