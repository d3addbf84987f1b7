/*
 * Composable slot lambda for the ends of the sponsored posts section. Mode 2 draws the section
 * title, mode 3 draws a more-posts button bound to onClick, and any other mode draws nothing.
 * There is no skip test, so each invocation composes its content again.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;

import easy.launcher.workspace.NegativeOneCardsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The sponsored posts' section ends, chosen by mode: 2 the title, 3 the button; both open the posts feed. */
public final class ClickableAction implements Function3 {
    /**
     * Read only in mode 3; the title ignores it.
     */
    public final Function0 onClick;
    public final int mode;

    public ClickableAction(Function0 onClick, int mode) {
        this.onClick = onClick;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if (mode == 2) {
            NegativeOneCardsKt.SectionTitle(R.string.negative_one_sponsored, composer, 0);
        } else if (mode == 3) {
            NegativeOneCardsKt.MoreButton(R.string.negative_one_more_posts, onClick, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
