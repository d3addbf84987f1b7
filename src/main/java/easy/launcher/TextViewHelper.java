/*
 * Static helpers of two kinds. The unsigned 64-bit helpers build on compareUnsigned, and
 * toUnsignedString calls divideUnsigned for odd radices. The TextView helpers call TextViewApi28
 * on SDK 28 and up, and below that they emulate the same result with paint metrics, padding and
 * line spacing. wrapCallback and unwrapCallback add and remove one WrappedCallback layer on SDK 27
 * and below, and no call shares state with another.
 */
package easy.launcher;

import android.graphics.Paint;
import android.graphics.Point;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TextViewHelper {

    // Compares both values as unsigned by flipping their sign bits.
    public static int compareUnsigned(long x, long y) {
        long flippedX = x ^ 0x8000000000000000L;
        long flippedY = y ^ 0x8000000000000000L;
        // Flipping maps 0 to Long.MIN_VALUE and −1, the largest unsigned value, to Long.MAX_VALUE,
        // so comparing −1 with 1 gives 1.
        return flippedX < flippedY ? -1 : flippedX > flippedY ? 1 : 0;
    }

    public static long divideUnsigned(long dividend, long divisor) {
        // A divisor with its sign bit set is at least 2^63 unsigned, so the quotient is only ever
        // 0 or 1. A zero divisor throws ArithmeticException on either division path.
        if (divisor >= 0) {
            if (dividend >= 0) {
                return dividend / divisor;
            }
            // Halving with >>> makes the dividend non-negative, and dividing then doubling gives a
            // quotient that is at most one too small, which the remainder check corrects. For −1
            // over 10, the estimate 1844674407370955160 leaves 15 ≥ 10, giving
            // 1844674407370955161.
            long quotient = ((dividend >>> 1) / divisor) << 1;
            return quotient + (compareUnsigned(dividend - (quotient * divisor), divisor) >= 0 ? 1 : 0);
        } else if (compareUnsigned(dividend, divisor) < 0) {
            return 0L;
        } else {
            return 1L;
        }
    }

    public static TextLayoutBuilder createTextLayout(AppCompatTextView appCompatTextView) {
        TextDirectionHeuristic textDirectionHeuristic;
        TextPaint textPaint;
        // From here on, the parameters are rebuilt from a copy of the view's paint, its break
        // strategy and its hyphenation frequency.
        if (Build.VERSION.SDK_INT >= 28) {
            return new TextLayoutBuilder(TextViewApi28.getTextMetricsParams(appCompatTextView));
        }
        TextPaint paint = new TextPaint(appCompatTextView.getPaint());
        TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int rtlLayout = 1;
        int breakStrategy = appCompatTextView.getBreakStrategy();
        int hyphenationFrequency = appCompatTextView.getHyphenationFrequency();
        // Password-transformed text always gets the LTR heuristic.
        if (!(appCompatTextView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
            if (Build.VERSION.SDK_INT < 28 || (appCompatTextView.getInputType() & 15) != 3) {
                if (appCompatTextView.getLayoutDirection() != rtlLayout) {
                    rtlLayout = 0;
                }
                int textDirection = appCompatTextView.getTextDirection();
                // Values 2 to 5 and 7 choose their own heuristic, and 6 keeps FIRSTSTRONG_LTR. Any
                // other value, such as 0 or 1, gives FIRSTSTRONG_RTL when the layout direction is
                // 1 and FIRSTSTRONG_LTR otherwise.
                switch (textDirection) {
                    default:
                        if (rtlLayout != 0) {
                            heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                            break;
                        }
                        break;
                    case 2:
                        heuristic = TextDirectionHeuristics.ANYRTL_LTR;
                        break;
                    case 3:
                        heuristic = TextDirectionHeuristics.LTR;
                        break;
                    case 4:
                        heuristic = TextDirectionHeuristics.RTL;
                        break;
                    case 5:
                        heuristic = TextDirectionHeuristics.LOCALE;
                        break;
                    case 6:
                        break;
                    case 7:
                        heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                }
            } else {
                byte directionality = Character.getDirectionality(TextViewApi28.getDigitStrings(DecimalFormatSymbols.getInstance(appCompatTextView.getTextLocale()))[0].codePointAt(0));
                if (directionality == 1 || directionality == 2) {
                    heuristic = TextDirectionHeuristics.RTL;
                } else {
                    textPaint = paint;
                    textDirectionHeuristic = TextDirectionHeuristics.LTR;
                    return new TextLayoutBuilder(textPaint, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
                }
            }
            textPaint = paint;
            textDirectionHeuristic = heuristic;
            return new TextLayoutBuilder(textPaint, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
        }
        textPaint = paint;
        heuristic = TextDirectionHeuristics.LTR;
        textDirectionHeuristic = heuristic;
        return new TextLayoutBuilder(textPaint, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
    }

    public static final Point getScreenLocation(View view) {
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        return new Point(position[0], position[1]);
    }

    public static long remainderUnsigned(long dividend, long divisor) {
        if (divisor >= 0) {
            if (dividend >= 0) {
                return dividend % divisor;
            }
            // Uses the same estimate as divideUnsigned, so the remainder is at most one divisor
            // too large and one subtraction fixes it: −1 mod 10 first gives 15, then 5.
            long quotient = ((dividend >>> 1) / divisor) << 1;
            long rem = dividend - (quotient * divisor);
            return rem - (compareUnsigned(rem, divisor) >= 0 ? divisor : 0L);
        } else if (compareUnsigned(dividend, divisor) < 0) {
            return dividend;
        } else {
            return dividend - divisor;
        }
    }

    public static void setFontPaddingTop(TextView textView, int i) {
        VerticalAnchor.checkNonNegative(i);
        if (Build.VERSION.SDK_INT >= 28) {
            TextViewApi28.setFirstBaselineToTopHeight(textView, i);
            return;
        }
        Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
        // Ascent is negative, so top padding i + ascent puts the first baseline i pixels below the
        // top; ascent −20 and i 30 give padding 10. If i does not exceed the ascent, the padding
        // is left alone.
        int ascent = textView.getIncludeFontPadding() ? fm.top : fm.ascent;
        if (i > Math.abs(ascent)) {
            textView.setPadding(textView.getPaddingLeft(), i + ascent, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    public static void setFontPaddingBottom(TextView textView, int i) {
        VerticalAnchor.checkNonNegative(i);
        Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
        // Bottom padding becomes i − descent, so the last baseline sits i pixels above the bottom;
        // descent 5 and i 12 give 7. This method has no SDK 28 branch.
        int descent = textView.getIncludeFontPadding() ? fm.bottom : fm.descent;
        if (i > Math.abs(descent)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), i - descent);
        }
    }

    public static void setFontLineSpacing(TextView textView, int i) {
        VerticalAnchor.checkNonNegative(i);
        // This value is the font's recommended line spacing, and the difference is added at
        // multiplier 1: a line height of 19 with i 24 adds 5, and with i 15 adds −4.
        int lineHeight = textView.getPaint().getFontMetricsInt(null);
        if (i != lineHeight) {
            textView.setLineSpacing(i - lineHeight, 1.0f);
        }
    }

    public static final RectOutput convertRect(RectInput rect) {
        return new RectOutput(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static String toUnsignedString(long value, int radix) {
        Preconditions2.checkArgument(radix, "radix (%s) must be between Character.MIN_RADIX and Character.MAX_RADIX", radix >= 2 && radix <= 36);
        if (value == 0) {
            return "0";
        }
        if (value > 0) {
            return Long.toString(value, radix);
        }
        // Only values with the sign bit set reach this point, and digits fill the buffer from its
        // end. The 64 slots fit the longest case, which is 64 binary digits.
        char[] buffer = new char[64];
        int pos = buffer.length;
        int mask = radix - 1;
        // For a power-of-two radix, each digit is the low bits under mask and is then shifted out
        // with >>>, so −1 in radix 16 gives sixteen 'f' digits.
        if ((radix & mask) == 0) {
            int shift = Integer.numberOfTrailingZeros(radix);
            do {
                pos--;
                buffer[pos] = Character.forDigit(((int) value) & mask, radix);
                value >>>= shift;
            } while (value != 0);
        } else {
            long quotient;
            // For an even radix, halving both sides gives the exact unsigned quotient; an odd
            // radix goes through divideUnsigned. The quotient is then below 2^63, so ordinary %
            // and / produce the remaining digits.
            if ((radix & 1) == 0) {
                quotient = (value >>> 1) / (radix >>> 1);
            } else {
                quotient = divideUnsigned(value, radix);
            }
            long radixLong = radix;
            pos--;
            buffer[pos] = Character.forDigit((int) (value - (quotient * radixLong)), radix);
            while (quotient > 0) {
                pos--;
                buffer[pos] = Character.forDigit((int) (quotient % radixLong), radix);
                quotient /= radixLong;
            }
        }
        return new String(buffer, pos, buffer.length - pos);
    }

    public static ActionMode.Callback unwrapCallback(ActionMode.Callback actionModeCallback) {
        // Undoes wrapCallback by returning the inner callback, and any other value comes back
        // unchanged.
        if (actionModeCallback instanceof WrappedCallback) {
            return ((WrappedCallback) actionModeCallback).callback;
        }
        return actionModeCallback;
    }

    public static ActionMode.Callback wrapCallback(ActionMode.Callback actionModeCallback, TextView textView) {
        // Never wraps null or an already wrapped callback, so repeated calls add at most one
        // layer.
        if (Build.VERSION.SDK_INT > 27 || (actionModeCallback instanceof WrappedCallback) || actionModeCallback == null) {
            return actionModeCallback;
        }
        return new WrappedCallback(actionModeCallback, textView);
    }
}
