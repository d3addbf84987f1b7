/*
 * Holds keyboard settings in which a sentinel marks each unset field: -1 for capitalization and
 * imeAction, 0 for keyboardType, and null for the rest. merge fills the unset fields of this from
 * another instance, and isDefault checks that every field is unset. toPlatformImeOptions swaps
 * each sentinel for a concrete value before building an ImeConfig. equals and hashCode work field
 * by field, so two instances built differently but holding equal values match.
 */
package easy.launcher

class KeyboardOptions(
        @JvmField val capitalization: Int,
        @JvmField val autoCorrectEnabled: Boolean?,
        @JvmField val keyboardType: Int,
        @JvmField val imeAction: Int,
        @JvmField val showKeyboardOnFocus: Boolean?,
        @JvmField val hintLocales: LocaleSet?
) {
    // Each set bit in defaultsMask replaces the matching argument with its default.
    constructor(autoCorrectEnabled: Boolean?, keyboardType: Int, imeAction: Int, defaultsMask: Int) : this(
        -1,
        if ((defaultsMask and 2) != 0) null else autoCorrectEnabled,
        if ((defaultsMask and 4) != 0) 0 else keyboardType,
        if ((defaultsMask and 8) != 0) -1 else imeAction,
        null,
        null
    )

    /**
     * Returns this unchanged when other is null, default or equal, and returns other unchanged
     * when this is default. Otherwise each field keeps this value unless it is the sentinel, in
     * which case it takes other's value. For example, imeAction -1 merged with an other imeAction
     * of 6 gives 6, while an explicit keyboardType on this wins over other's.
     */
    fun merge(other: KeyboardOptions?): KeyboardOptions {
        if (other == null || other.isDefault || other == this) return this
        if (isDefault) return other
        return KeyboardOptions(
            capitalization = CapitalizationValue(capitalization)
                .takeUnless { CapitalizationValue.areEqual(capitalization, -1) }?.value
                ?: other.capitalization,
            autoCorrectEnabled = autoCorrectEnabled
                ?: other.autoCorrectEnabled,
            keyboardType = KeyboardTypeValue(keyboardType)
                .takeUnless { KeyboardTypeValue.areEqual(keyboardType, 0) }?.value
                ?: other.keyboardType,
            imeAction = ImeActionValue(imeAction)
                .takeUnless { ImeActionValue.areEqual(imeAction, -1) }?.value
                ?: other.imeAction,
            showKeyboardOnFocus = showKeyboardOnFocus
                ?: other.showKeyboardOnFocus,
            hintLocales = hintLocales
                ?: other.hintLocales
        )
    }

    /**
     * The sentinel -1 resolves to 1, and any other value is returned as it is.
     */
    fun resolveImeAction(): Int {
        return ImeActionValue(imeAction)
            .takeUnless { ImeActionValue.areEqual(imeAction, -1) }?.value
            ?: 1
    }

    val isDefault: Boolean
        get() = CapitalizationValue.areEqual(capitalization, -1) &&
                autoCorrectEnabled  == null                      &&
                KeyboardTypeValue.areEqual(keyboardType, 0)      &&
                ImeActionValue.areEqual(imeAction, -1)           &&
                showKeyboardOnFocus == null                      &&
                hintLocales         == null

    /**
     * Replaces unset values with concrete ones: capitalization -1 becomes 0, a null
     * autoCorrectEnabled becomes true, keyboardType 0 becomes 1, and a null hintLocales becomes
     * LocaleSet.DEFAULT. singleLine is passed through.
     */
    fun toPlatformImeOptions(singleLine: Boolean): ImeConfig =
        ImeConfig(
            singleLine,
            CapitalizationValue(capitalization).takeUnless { CapitalizationValue.areEqual(capitalization, -1) }?.value
                ?: 0,
            autoCorrectEnabled ?: true,
            KeyboardTypeValue(keyboardType).takeUnless { KeyboardTypeValue.areEqual(keyboardType, 0) }?.value
                ?: 1,
            resolveImeAction(),
            hintLocales ?: LocaleSet.DEFAULT,
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptions) return false
        if (!CapitalizationValue.areEqual(capitalization, other.capitalization)) return false
        if (autoCorrectEnabled  != other.autoCorrectEnabled) return false
        if (!KeyboardTypeValue.areEqual(keyboardType, other.keyboardType)) return false
        if (!ImeActionValue.areEqual(imeAction, other.imeAction)) return false
        if (null /*platformImeOptions*/ != null) return false
        if (showKeyboardOnFocus != other.showKeyboardOnFocus) return false
        if (hintLocales         != other.hintLocales) return false
        return true
    }

    /**
     * Folds the fields in the same order that equals checks them. Null fields contribute 0, and
     * hintLocales contributes the hash of its locales.
     */
    override fun hashCode(): Int {
        var result = Integer.hashCode(capitalization) * 31
        result = (result + (autoCorrectEnabled?.hashCode() ?: 0)) * 31
        result = Hashing.combine(keyboardType, result, 31)
        result = Hashing.combine(imeAction, result, 961)
        result = (result + (showKeyboardOnFocus?.hashCode() ?: 0)) * 31
        return result + (hintLocales?.let { it.locales.hashCode() } ?: 0)
    }

    override fun toString(): String {
        return "KeyboardOptions(" +
                "capitalization="           + CapitalizationValue.asString(capitalization)   + ", " +
                "autoCorrectEnabled="       + autoCorrectEnabled                             + ", " +
                "keyboardType="             + KeyboardTypeValue.asString(keyboardType)       + ", " +
                "imeAction="                + ImeActionValue.asString(imeAction)             + ", " +
                "platformImeOptions=null"                                                    + ", " +
                "showKeyboardOnFocus="      + showKeyboardOnFocus                            + ", " +
                "hintLocales="              + hintLocales                                    + ")"
    }

    companion object {
        /**
         * Mask 127 sets bits 2, 4 and 8, so autoCorrectEnabled is null, keyboardType is 0 and
         * imeAction is -1. With capitalization -1 from the constructor, isDefault is true.
         */
        @JvmField
        val DEFAULT = KeyboardOptions(null, 0, 0, 127)

        /**
         * Mask 121 leaves bits 2 and 4 clear but sets bit 8. So autoCorrectEnabled stays false and
         * keyboardType stays 7, while imeAction falls back to -1.
         */
        @JvmField
        val NO_AUTO_CORRECT = KeyboardOptions(false, 7, 0, 121)

        // Bit 8 of defaultsMask keeps the default IME action, bit 0x20 drops showKeyboardOnFocus.
        @JvmStatic
        fun withImeAction(
            imeAction          : Int      ,
            showKeyboardOnFocus: Boolean? ,
            defaultsMask       : Int      ,
        ): KeyboardOptions {
            // Capitalization 3, autoCorrectEnabled true and keyboardType 1 are fixed.
            // DEFAULT.imeAction is -1, which resolveImeAction later turns into 1.
            val defaults = DEFAULT
            return KeyboardOptions(
                3,
                true,
                1,
                if ((defaultsMask and 8) != 0) defaults.imeAction else imeAction,
                if ((defaultsMask and 0x20) != 0) null else showKeyboardOnFocus,
                null,
            )
        }
    }
}
