package easy.launcher;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class TextMeasurer {

    public static final String SAMPLE_TEXT = StringsKt.V(10, "H");

    /**
     * Returns both sizes in one long. For example, 120 and 18 give (120L << 32) | 18, and the mask
     * keeps the sign of the low value out of the high half.
     */
    public static final long measure(TextStyle fontFamilyResolver, Density density, FontResolver layoutDirection, String text, int maxLines) {
        List list = CollectionsKt.emptyList();
        androidx.compose.ui.text.a paragraph = ParagraphFactory.create(text, fontFamilyResolver, ConstraintsFactory.create(0, 0, 0, 15), density, layoutDirection, list, maxLines, 64);
        // Packs the two measured sizes into one long: the first in the high 32 bits, the second in the low 32 bits
        return (long) Preconditions.toIntSize(paragraph.a.c()) << 32 | Preconditions.toIntSize(paragraph.b()) & 0xffffffffL;
    }

    /**
     * Measures SAMPLE_TEXT on a single line.
     */
    public static long measureSample(TextStyle fontFamilyResolver, Density density, FontResolver layoutDirection) {
        return measure(fontFamilyResolver, density, layoutDirection, SAMPLE_TEXT, 1);
    }
}
