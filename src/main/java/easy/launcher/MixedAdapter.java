/*
 * Implements many small single-method interfaces in one class. kind is fixed per shared instance
 * and read only by setCallback and toString. The other methods are independent conversions:
 * escaping and unescaping of string bytes, packing a float ratio, finding the display size with
 * the navigation bar, logging, and writing a length-prefixed, offset character encoding into a
 * MessageWriter. serialize and deserialize are inverses, since every byte escaped by one is
 * restored by the other.
 */
package easy.launcher;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;

import androidx.compose.ui.unit.LayoutDirection;

import com.google.type.CalendarPeriod;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import okhttp3.ResponseBody;

public class MixedAdapter implements Encodable, Decodable, Measurable, Observable, Arranger, Convertible2, ObjectSerializer2, Resettable, Parcelable2, Sortable, Gatherable, EnumLookup, Drawable2, Arrangeable {
    public final int kind;
    public static final MixedAdapter KIND_1 = new MixedAdapter(1);
    public static final MixedAdapter KIND_2 = new MixedAdapter(2);
    public static final MixedAdapter KIND_3 = new MixedAdapter(3);
    public static final MixedAdapter KIND_4 = new MixedAdapter(4);
    public static final MixedAdapter KIND_5 = new MixedAdapter(5);
    public static final MixedAdapter KIND_6 = new MixedAdapter(6);
    public static final MixedAdapter KIND_7 = new MixedAdapter(7);
    public static final MixedAdapter KIND_8 = new MixedAdapter(8);
    public static final MixedAdapter KIND_9 = new MixedAdapter(9);
    public static final MixedAdapter KIND_10 = new MixedAdapter(10);
    public static final MixedAdapter KIND_11 = new MixedAdapter(11);
    public static final MixedAdapter KIND_12 = new MixedAdapter(12);
    public static final MixedAdapter KIND_13 = new MixedAdapter(13);
    /**
     * Lookup table indexed by a 4-bit value, 0 to 15, that serialize uses to write the two bytes
     * following each escape byte.
     */
    public static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
    public static final MixedAdapter KIND_15 = new MixedAdapter(15);
    public static final SharedHolder ANY_TYPE = new SharedHolder();
    public static final MixedAdapter KIND_16 = new MixedAdapter(16);
    public static final SizedHolder SHARED_LOCK = new SizedHolder(5);

    public MixedAdapter(int i) {
        this.kind = i;
    }

    @Override
    public long ratioBits(long j, long j2) {
        // Each argument carries a float in its upper 32 bits, and the lower halves are ignored.
        // With 2.0f above in j and 6.0f above in j2, the result holds 3.0f in both halves.
        float f = Float.intBitsToFloat((int) (j2 >> 32)) / Float.intBitsToFloat((int) (j >> 32));
        int iFloatToRawIntBits = Float.floatToRawIntBits(f);
        long j3 = Float.floatToRawIntBits(f);
        long j4 = iFloatToRawIntBits;
        int i = ColorConstants.DEFAULT;
        // same value packed into both halves
        return j4 << 32 | (j3 & 0xffffffffL);
    }

    @Override
    public Object apply(Object obj) {
        // Boxes the counter's value at the moment of the call, so later changes to the AtomicLong
        // are not reflected.
        return Long.valueOf(((AtomicLong) obj).get());
    }

    @Override
    public void setCallback(Function function) {
        switch (this.kind) {
            case 1:
                Function3 function3 = (Function3) function;
                throw null;
            case 10:
                Function3 function32 = (Function3) function;
                throw null;
            case 13:
                Function2 function2 = (Function2) function;
                throw null;
            default:
                Function5 function5 = (Function5) function;
                throw null;
        }
    }

    @Override
    public String toString() {
        // Only an instance built with kind 20 gets a fixed label, and none of the shared constants
        // use 20. All others fall back to Object's identity string.
        switch (this.kind) {
            case 20:
                return "AbsoluteArrangement#Right";
            default:
                return super.toString();
        }
    }

    @Override
    public byte[] serialize(Object obj) {
        // The loop scans without copying until the first byte that needs escaping, so strings with
        // none return their UTF-8 bytes unchanged.
        int i = 0;
        byte[] bytes = ((String) obj).getBytes(Charsets.UTF_8);
        while (true) {
            if (i >= bytes.length) {
                break;
            }
            byte b = bytes[i];
            // Bytes of 128 and up are negative in Java, so every UTF-8 multibyte sequence is
            // escaped too.
            if (b < 32 || b >= 126 || b == 37) {
                // Sized for the worst case, where every remaining byte expands to three, and
                // trimmed afterwards.
                byte[] bArr = new byte[((bytes.length - i) * 3) + i];
                if (i != 0) {
                    System.arraycopy(bytes, 0, bArr, 0, i);
                }
                for (int i2 = i; i2 < bytes.length; i2++) {
                    byte b2 = bytes[i2];
                    if (b2 < 32 || b2 >= 126 || b2 == 37) {
                        bArr[i] = 37;
                        byte[] bArr2 = HEX_DIGITS;
                        int i3 = i + 2;
                        // The mask keeps the nibble correct despite sign extension: byte -61 gives
                        // (-61 >> 4) & 15 = 12, and -61 & 15 = 3.
                        bArr[i + 1] = bArr2[(b2 >> 4) & 15];
                        i += 3;
                        bArr[i3] = bArr2[b2 & 15];
                    } else {
                        bArr[i] = b2;
                        i++;
                    }
                }
                // i now equals the trimmed length, so the outer loop ends on its next check.
                bytes = Arrays.copyOf(bArr, i);
            } else {
                i++;
            }
        }
        return bytes;
    }

    @Override
    public void placeCells(Density density, int i, int[] iArr, LayoutDirection layoutDirection, int[] iArr2) {
        androidx.compose.foundation.layout.c.c(i, iArr, iArr2, false);
    }

    @Override
    public Object convert(Object obj) {
        ((ResponseBody) obj).close();
        // Closes the body without reading it and yields Unit, so the response content is
        // discarded.
        return Unit.INSTANCE;
    }

    @Override
    public Object deserialize(byte[] bArr) {
        int i = 0;
        while (true) {
            if (i >= bArr.length) {
                // Every byte here is between 32 and 125, so the high-byte-zero constructor gives
                // each byte its own char.
                return new String(bArr, 0);
            }
            byte b = bArr[i];
            // Stays on the no-copy path while bytes are printable and no escape byte has two bytes
            // after it. An escape byte in the last two positions is kept literally.
            if (b >= 32 && b < 126 && (b != 37 || i + 2 >= bArr.length)) {
                i++;
            } else {
                // Decoded output is never longer than the input, so a buffer of input length is
                // enough.
                ByteBuffer byteBufferAllocate = ByteBuffer.allocate(bArr.length);
                int i2 = 0;
                while (i2 < bArr.length) {
                    if (bArr[i2] == 37 && i2 + 2 < bArr.length) {
                        // If the two bytes after an escape byte are not a base-16 number, the
                        // exception is swallowed and the escape byte is copied as it is.
                        try {
                            byteBufferAllocate.put((byte) Integer.parseInt(new String(bArr, i2 + 1, 2, Charsets.US_ASCII), 16));
                            i2 += 3;
                            continue;
                        } catch (NumberFormatException unused) {
                        }
                    }
                    byteBufferAllocate.put(bArr[i2]);
                    i2++;
                }
                // Only the written part of the buffer is decoded, as UTF-8 to match serialize.
                return new String(byteBufferAllocate.array(), 0, byteBufferAllocate.position(), Charsets.UTF_8);
            }
        }
    }

    @Override
    public Object createBitmapFromLayer(androidx.compose.ui.graphics.layer.a aVar, Continuation continuation) {
        return Bitmap.createBitmap(new LayerPicture(aVar));
    }

    public List wrapInList(ItemSource itemSource) {
        // Returns an immutable one-element list whose element wraps the given source.
        return Collections.singletonList(new SingleEntryList(itemSource));
    }

    public List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public Rect getVisibleDisplayRect(Activity activity) {
        Display defaultDisplay;
        Rect rect = new Rect();
        // getRectSize gives the area available to the app, which can leave out the navigation bar,
        // while getRealSize includes it.
        defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        defaultDisplay.getRectSize(rect);
        // In multi-window mode the reported rect is returned unadjusted.
        if (!activity.isInMultiWindowMode()) {
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            Resources resources = activity.getResources();
            // When the system dimension is missing, the identifier is 0 and the bar height is
            // taken as 0.
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
            int i = rect.bottom + dimensionPixelSize;
            // With a bottom of 2280, a bar of 120 and a real height of 2400, the bar sits at the
            // bottom and the rect is extended to 2400. Otherwise a matching right edge means the
            // bar sits at the side.
            if (i == point.y) {
                rect.bottom = i;
            } else {
                int i2 = rect.right + dimensionPixelSize;
                if (i2 == point.x) {
                    rect.right = i2;
                }
            }
        }
        return rect;
    }

    @Override
    public long measureSpan(MeasureRequest measureRequest, int i) {
        String text = measureRequest.layoutResult.input.text.value;
        // The start and end offsets of the range around offset i are packed into one long.
        return BitPacker.packInts(LibraryContentKt.rangeStart(text, i), LibraryContentKt.rangeEnd(text, i));
    }

    @Override
    public NumberProvider findValueByNumber(int i) {
        // A protocol buffer forNumber returns null for a number with no matching value.
        return CalendarPeriod.forNumber(i);
    }

    @Override
    public int computeSize(Encoder encoder, int i, Object obj, int i2) {
        // The cast to Void succeeds only for null, so a non-null value raises ClassCastException.
        // The size comes from the encoder alone.
        Void value = (Void) obj;
        return encoder.encodedSize();
    }

    @Override
    public boolean shouldIgnore(MenuBuilder menuBuilder) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
    }

    public void logError(String str, String str2, Throwable th) {
        // Priority 6 matches Log.ERROR. The stack trace is logged as a second entry only when a
        // throwable is given.
        Log.println(6, str, str2);
        if (th != null) {
            Log.println(6, str, Log.getStackTraceString(th));
        }
    }

    @Override
    public void encodeMessage(MessageWriter messageWriter) {
        StringBuilder sb = new StringBuilder();
        // Placeholder char that later becomes the length header, or stays as it is.
        sb.append((char) 0);
        while (messageWriter.hasNext()) {
            sb.append(messageWriter.nextChar());
            // Collection stops early, with status reset to 0, as soon as the clampLength check no
            // longer yields 5.
            if (ArrayChecks.clampLength(++messageWriter.position, 5, messageWriter.limit) != 5) {
                messageWriter.status = 0;
                break;
            }
        }
        int length = sb.length() - 1;
        StringBuilder sb2 = (StringBuilder) messageWriter.buffer;
        int length2 = sb2.length();
        int i = 1;
        // Space needed for the collected chars, the chars already in the buffer and one header
        // char.
        int i2 = length + length2 + 1;
        messageWriter.ensureCapacity(i2);
        // i records whether the writer's count leaves room beyond this message.
        if (((ByteCounter) messageWriter.counter).count - i2 <= 0) {
            i = 0;
        }
        // A length header is written only when more input follows or room remains, and otherwise
        // the 0 placeholder stays. Up to 249 fits one char. Larger lengths use two chars, so 300
        // becomes 250 then 50. 1555 is the most the first char can carry, at 255.
        if (messageWriter.hasNext() || i != 0) {
            if (length <= 249) {
                sb.setCharAt(0, (char) length);
            } else {
                if (length > 1555) {
                    throw new IllegalStateException("Message length not in valid ranges: ".concat(String.valueOf(length)));
                }
                sb.setCharAt(0, (char) ((length / 250) + 249));
                sb.insert(1, (char) (length % 250));
            }
        }
        int length3 = sb.length();
        for (int i3 = 0; i3 < length3; i3++) {
            char cCharAt = sb.charAt(i3);
            // Each char is offset by a value derived from the buffer length. With a buffer of
            // length 4, (5 * 149) % 255 = 235, so char 10 becomes 10 + 1 + 235 = 246. Sums over
            // 255 wrap by subtracting 256.
            int length4 = ((sb2.length() + 1) * 149) % 255;
            int i4 = (cCharAt + 1) + length4;
            if (i4 > 255) {
                i4 -= 256;
            }
            messageWriter.writeChar((char) i4);
        }
    }
}
