package easy.launcher.workspace;

import com.ralvolia.core.search.data.model.SponsoredPost;

import easy.launcher.KeyStrings;
import easy.launcher.NewsArticle2;
import easy.launcher.StringFormatter;

import kotlin.jvm.functions.Function1;

/**
 * The feed's list keys, as LauncherModuleBlock kinds 26 and 27 make them: 26 a sponsored post's
 * ("spoco_" and its uid), 27 a headline's ("headlines_" and its id). The feed uses this class
 * until LauncherModuleBlock compiles; then its callers go back to LauncherModuleBlock.
 */
public final class FeedItemKeys implements Function1 {
    public final int kind;

    public FeedItemKeys(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (kind == 26) {
            return KeyStrings.prefixed("spoco_", ((SponsoredPost) item).getUid());
        }
        return StringFormatter.withPrefix(((NewsArticle2) item).getId(), "headlines_");
    }
}
