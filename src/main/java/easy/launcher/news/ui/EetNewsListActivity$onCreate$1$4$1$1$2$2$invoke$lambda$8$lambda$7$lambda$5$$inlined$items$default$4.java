/*
 * Draws the article at the given index with NewsListComposables.ArticleItem, passing the activity
 * and one selectedState, so every row gets the same MutableState.
 */
package easy.launcher.news.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import easy.launcher.NewsArticle2;
import easy.launcher.NewsListComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The news list's article at an index, as a row; the article opened last goes to selectedState. */
public final class EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$5$$inlined$items$default$4 implements Function4 {
    /**
     * This must be the same list the index was counted against; a shorter list makes get throw.
     */
    public final List items;
    public final EetNewsListActivity activity;
    public final MutableState selectedState;

    public EetNewsListActivity$onCreate$1$4$1$1$2$2$invoke$lambda$8$lambda$7$lambda$5$$inlined$items$default$4(List items, EetNewsListActivity activity, MutableState selectedState) {
        this.items = items;
        this.activity = activity;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        // The item scope and the incoming changed flags are not used, and ArticleItem always
        // receives 0 for its own flags.
        NewsListComposables.ArticleItem(activity, (NewsArticle2) items.get(((Number) index).intValue()), selectedState, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
