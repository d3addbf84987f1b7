/*
 * Builds a semantics block for a text, with what it sets chosen by kind.
 */
package easy.launcher;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics blocks on a text, chosen by kind.
 */
public final class PackageNameQuery implements Function1<SemanticsPropertyReceiver, Unit> {
    public final String text;
    public final int kind;

    public PackageNameQuery(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver receiver) {
        // Only kind 4 sets anything. Every other kind returns without touching the receiver, so it
        // adds no semantics.
        switch (kind) {
            case 4:
                // A calculator button is described by its label.
                SemanticsPropertiesKt.setContentDescription(receiver, text);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
