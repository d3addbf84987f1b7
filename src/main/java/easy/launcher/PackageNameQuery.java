package easy.launcher;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics blocks chosen by kind; kind 4 sets the content description to text.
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
        SemanticsPropertiesKt.setContentDescription(receiver, text);
        return Unit.INSTANCE;
    }
}
