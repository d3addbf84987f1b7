/*
 * Exposes the negative-one feed's fixed texts as composable lambdas. Each wraps a Title that, when
 * invoked, renders its string resource either as a section title or as a plain label.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import easy.launcher.workspace.NegativeOneCardsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The negative-one feed's fixed texts as composable lambdas: section titles, and the refresh button's label. */
public final class ResourceStrings {
    /**
     * Each lambda is created once, when the class loads, with its own key. The false flag passes
     * them as not tracked.
     */
    public static final Function3 photoOfTheDay = ComposableLambdaKt.composableLambdaInstance(-1101507171, false, new Title(R.string.negative_one_photo_of_the_day, true));
    public static final Function3 gamesRewards = ComposableLambdaKt.composableLambdaInstance(-1420410154, false, new Title(R.string.negative_one_games_rewards, true));
    public static final Function3 cashRewards = ComposableLambdaKt.composableLambdaInstance(-1739313137, false, new Title(R.string.negative_one_cash_rewards, true));
    /**
     * refresh is the one plain label; the other three are section titles.
     */
    public static final Function3 refresh = ComposableLambdaKt.composableLambdaInstance(2036751176, false, new Title(R.string.refresh, false));

    private ResourceStrings() {
    }

    /** A text: a section title, or a plain label. */
    static final class Title implements Function3 {
        final int text;
        final boolean sectionTitle;

        Title(int text, boolean sectionTitle) {
            this.text = text;
            this.sectionTitle = sectionTitle;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            // sectionTitle alone decides which of the two composables draws the text.
            if (sectionTitle) {
                NegativeOneCardsKt.SectionTitle(text, (Composer) composer, 0);
            } else {
                NegativeOneCardsKt.Label(text, (Composer) composer, 0);
            }
            return Unit.INSTANCE;
        }
    }
}
