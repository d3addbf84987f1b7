/*
 * Composable lambda that re-invokes LibraryContent with the captured library, display flags,
 * colors, text styles and click handler. The composer comes from the first argument. The second
 * argument is only unboxed as an Integer, and its value is not otherwise used. It returns Unit.
 */
package easy.launcher;

import com.mikepenz.aboutlibraries.entity.Library;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LibraryContentLambda implements Function2 {
    public final boolean showAuthor;
    public final boolean showVersion;
    public final boolean showLicenseBadges;
    public final ThemeColors colors;
    public final TextStyles textStyles;
    public final Function0 onClick;
    public final Library library;
    /**
     * Changed flags captured at creation; they are combined again on each invocation.
     */
    public final int changed;

    // The padding and dimensions arguments are not kept; the content is invoked with null for them.
    public LibraryContentLambda(Library library, boolean z, boolean z2, boolean z3, ItemPadding itemPadding, ItemDimensions itemDimensions, ThemeColors themeColors, TextStyles textStyles, Function0 function0, int i) {
        this.library = library;
        this.showAuthor = z;
        this.showVersion = z2;
        this.showLicenseBadges = z3;
        this.colors = themeColors;
        this.textStyles = textStyles;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composeContext = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // The captured flags, ORed with 1, go through ChangedFlags.updateChangedFlags before being
        // passed on as LibraryContent's last argument.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        LibraryContentKt.LibraryContent(this.library, this.showAuthor, this.showVersion, this.showLicenseBadges, null, null, this.colors, this.textStyles, this.onClick, composeContext, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
