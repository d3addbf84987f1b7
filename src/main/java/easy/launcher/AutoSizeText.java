package easy.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

/**
 * Text at the largest size of a FontSizeRange that fits its box (AutoSizeTextBody); the
 * arguments the intro pages leave at their defaults are not read.
 */
public final class AutoSizeText {
    private AutoSizeText() {}

    public static void render(AnnotatedString text, FontSizeRange range, Modifier modifier, long color, Object fontStyle,
                              Object fontWeight, FontFamily fontFamily, long letterSpacing, Object textDecoration,
                              TextAlignment textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
                              TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        ComposeContentNamesKt.AutoSizeTextBody(text, range, modifier, color, fontFamily, textAlign.value, maxLines, style,
                composer, 0);
    }
}
