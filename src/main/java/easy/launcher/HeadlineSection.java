/*
 * Acts as a three-argument composable lambda. invoke ignores the scope and the change flags, takes
 * the Composer from its second argument and draws one end of the headlines section.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;

import easy.launcher.workspace.NegativeOneCardsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The headlines' section ends, chosen by mode: 0 the title, 1 the button that opens the news reader. */
public final class HeadlineSection implements Function3 {
    public final Function0 onMore;
    public final List articles;
    public final int mode;

    public HeadlineSection(Function0 onMore, List articles, int mode) {
        this.onMore = onMore;
        this.articles = articles;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Only mode 0 is tested, so every other mode draws the more button, which receives onMore.
        if (mode == 0) {
            NegativeOneCardsKt.SectionTitle(R.string.negative_one_headlines, composer, 0);
        } else {
            NegativeOneCardsKt.MoreButton(R.string.negative_one_more_news, onMore, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
