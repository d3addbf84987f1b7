/*
 * A one-argument function bound to a single EetNewsListActivity that casts each argument to
 * NewsCategoryEntity and returns that activity's categoryIcon for it; the name and signature
 * strings describe the target for reflection and equality.
 */
package easy.launcher.news.ui;

import easy.launcher.NewsCategoryEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The reference EetNewsListActivity::categoryIcon that the news drawer draws its icons with. */
public final class NewsCategoryIconReference extends FunctionReferenceImpl implements Function1 {
    public NewsCategoryIconReference(EetNewsListActivity activity) {
        super(1, activity, EetNewsListActivity.class, "categoryIcon",
                "categoryIcon(Leasy/launcher/NewsCategoryEntity;)Landroidx/compose/ui/graphics/vector/ImageVector;", 0);
    }

    @Override
    public Object invoke(Object category) {
        return ((EetNewsListActivity) this.receiver).categoryIcon((NewsCategoryEntity) category);
    }
}
