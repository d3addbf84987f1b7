/*
 * Matches single characters in one of two modes picked by the constructor: kind 0 holds a sorted
 * char array and tests membership by binary search, and kind 1 wraps another matcher and inverts
 * its answer. Every method switches on kind and casts matchChars to the type that mode stores, so
 * the two fields must be kept in step.
 */
package easy.launcher;

import java.util.Arrays;

public final class CharMatcherSet extends CharMatcherBase {
    public final int kind;
    public final Object matchChars;

    public CharMatcherSet(CharMatcherBase matcher) {
        // Negation mode; matchChars holds the matcher whose result is inverted.
        this.kind = 1;
        this.matchChars = matcher;
    }

    public CharMatcherSet(String str) {
        this.kind = 0;
        char[] chars = str.toString().toCharArray();
        this.matchChars = chars;
        // Sorting after the assignment still affects the stored array, because both refer to the
        // same object. binarySearch in matches needs this order: "cab" becomes ['a','b','c'], and
        // 'b' is found at index 1.
        Arrays.sort(chars);
    }

    @Override // easy.launcher.CharMatcherBase
    public final boolean apply(Object obj) {
        // Both branches unbox the argument, so an object that is not a Character fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return matches(((Character) obj).charValue());
            default:
                return matches(((Character) obj).charValue());
        }
    }

    @Override // easy.launcher.CharMatcherBase
    public final boolean matches(char c) {
        switch (this.kind) {
            case 0:
                return Arrays.binarySearch((char[]) this.matchChars, c) >= 0;
            default:
                return !((CharMatcherBase) this.matchChars).matches(c);
        }
    }

    @Override // easy.launcher.CharMatcherBase
    public boolean matchesAllOf(String str) {
        switch (this.kind) {
            case 1:
                // A negated matcher matches every character exactly when the inner matcher matches
                // none, so the check is handed to the inner matcher's opposite method.
                return ((CharMatcherBase) this.matchChars).matchesNoneOf(str);
            default:
                return super.matchesAllOf(str);
        }
    }

    @Override // easy.launcher.CharMatcherBase
    public boolean matchesNoneOf(String str) {
        switch (this.kind) {
            case 1:
                return ((CharMatcherBase) this.matchChars).matchesAllOf(str);
            default:
                return super.matchesNoneOf(str);
        }
    }

    @Override // easy.launcher.CharMatcherBase
    public final String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("CharMatcher.anyOf(\"");
                char[] cArr = (char[]) this.matchChars;
                for (char c : cArr) {
                    sb.append(CharMatcherBase.describe(c));
                }
                sb.append("\")");
                return sb.toString();
            default:
                return ((CharMatcherBase) this.matchChars) + ".negate()";
        }
    }
}
