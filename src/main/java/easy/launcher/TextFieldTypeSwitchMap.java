/*
 * Lookup table from TextFieldType ordinal to switch case number: Filled gives 1, Outlined gives 2
 * and any other constant gives 0. Each NoSuchFieldError catch lets the table still build if that
 * constant is missing at runtime.
 */
package easy.launcher;

import androidx.compose.material.TextFieldType;

public abstract class TextFieldTypeSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$material$TextFieldType;

    static {
        int[] iArr = new int[TextFieldType.values().length];
        try {
            iArr[TextFieldType.Filled.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TextFieldType.Outlined.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$androidx$compose$material$TextFieldType = iArr;
    }
}
