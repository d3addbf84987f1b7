package easy.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.View;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ralvolia.core.notifications.data.NotificationRoomDatabase;
import com.google.api.LaunchStage;
import com.google.i18n.phonenumbers.Phonemetadata;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.regex.Pattern;

import okio.Buffer;

public final class LauncherUtils implements
        ViewPageEffect, ValueMapper, Gatherable, ResourceCheck, SizeFilter, MetadataKeyExtractor, EnumLookup,
        EntryInspector, ByteArrayCodec, SymbolEncoder, SharedUtility {
    public static LauncherUtils defaultInstance;
    public static LauncherUtils fallbackInstance;

    public LauncherUtils(String label) {
        this(label, "(.*)");
    }

    public LauncherUtils(String label, String alias) {
        // Flag 2 is Pattern.CASE_INSENSITIVE. label and alias are inserted without quoting, so any
        // regex metacharacters in them take effect, and a malformed result throws
        // PatternSyntaxException here.
        String fmt = "^" + label + ":" + alias;
        // the compiled pattern is not kept
        Pattern.compile(fmt, 2);
    }

    // Piecewise-linear lookup of |target| in xtab, mapped onto ytab, keeping the sign of target.
    public static float interpolate(float target, float[] xtab, float[] ytab) {
        // xtab must be sorted ascending for binarySearch, and ytab must be at least as long as
        // xtab. An empty xtab throws ArrayIndexOutOfBoundsException further down.
        float maxXval = Math.abs(target);
        float signum = Math.signum(target);
        int intType = Arrays.binarySearch(xtab, maxXval);
        if (intType >= 0) {
            return ytab[intType] * signum;
        } else {
            // binarySearch returns -(insertionPoint + 1) on a miss. For example, -2 gives
            // insertion point 1.
            int insertionPoint = (intType + 1) * -1;
            int xLeftIdx = insertionPoint - 1;
            // Past the last point, the result extrapolates along the line from the origin through
            // the last point. For xtab {1, 2}, ytab {10, 20} and target -4, this gives 20 / 2 * -4
            // = -40. The sign comes from target itself.
            if (xLeftIdx >= xtab.length - 1) {
                float lastX = xtab[xtab.length - 1];
                float lastY = ytab[xtab.length - 1];
                if (lastX == 0) {
                    return 0;
                } else {
                    return lastY / lastX * target;
                }
            } else {
                float leftBoundX = 0f;
                float leftBoundY = 0f;
                float rightBoundX;
                float rightBoundY;
                if (xLeftIdx != -1) {
                    leftBoundX = xtab[xLeftIdx];
                    leftBoundY = ytab[xLeftIdx];
                    rightBoundX = xtab[insertionPoint];
                    rightBoundY = ytab[insertionPoint];
                } else {
                    // below the first point: interpolate from the origin
                    rightBoundX = xtab[0];
                    rightBoundY = ytab[0];
                }
                float fraction;
                // Equal bounds, for example duplicate x values, would divide by zero, so the left
                // y value is used.
                if (leftBoundX == rightBoundX) {
                    fraction = 0f;
                } else {
                    fraction = (maxXval - leftBoundX) / (rightBoundX - leftBoundX);
                }
                fraction = Math.max(0, Math.min(1, fraction));
                // For xtab {0, 10}, ytab {0, 100} and target 2.5, the fraction is 0.25, so the
                // result is 25.
                float interpolatedVisibility = leftBoundY + fraction * (rightBoundY - leftBoundY);
                return (signum * interpolatedVisibility);
            }
        }
    }

    public static LimitedBufferWriter newBufferedSink(int size) {
        // The size is clamped to 4096..1048576 bytes. For example, 100 becomes 4096 and 5000000
        // becomes 1048576.
        int bufSize = Math.min(1048576, Math.max(4096, size));
        Buffer stringBuffer = new Buffer();
        return new LimitedBufferWriter(stringBuffer, bufSize);
    }

    // Packs up to four 6-bit values into 24 bits and returns the resulting bytes as chars.
    public static String decodeChunk(StringBuilder Qualifier) {
        // Each char must be a 6-bit value (0..63); larger values spill into the neighbouring
        // field. Characters beyond the fourth are ignored.
        int chunkSafeForLength = Qualifier.length();
        if (chunkSafeForLength == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        // For the values 1, 2, 3, 4, combinedValue is 270532, which yields the chars 4, 32 and
        // 196.
        int combinedValue = Qualifier.charAt(0) << 18;
        if (chunkSafeForLength >= 2) {
            combinedValue += Qualifier.charAt(1) << 12;
        }
        if (chunkSafeForLength >= 3) {
            combinedValue += Qualifier.charAt(2) << 6;
        }
        if (chunkSafeForLength >= 4) {
            combinedValue += Qualifier.charAt(3);
        }

        char char0 = (char) (combinedValue >> 16 & 0xFF);
        char char1 = (char) (combinedValue >> 8 & 0xFF);
        char char2 = (char) (combinedValue & 0xFF);

        StringBuilder result = new StringBuilder(3);
        result.append(char0);
        // Output length is 1, 2, 3 or 3 for an input of 1, 2, 3 or 4 values, so a partial group
        // never emits padding bytes.
        if (chunkSafeForLength >= 2) {
            result.append(char1);
            if (chunkSafeForLength >= 3) {
                result.append(char2);
            }
        }
        return result.toString();
    }

    public static LinkedList renderPdfPages(File sKey) {
        // A null or missing file throws instead of returning an empty list.
        if (sKey == null || !sKey.exists()) {
            throw new IllegalStateException("PDF File Does Not Exist");
        }
        LinkedList bitmapList = new LinkedList();
        try {
            // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY.
            PdfRenderer pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(sKey, 268435456));
            int pageCount = pdfRenderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                PdfRenderer.Page page = pdfRenderer.openPage(i);
                // The bitmap is sized in page points, one pixel per point.
                Bitmap result = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                // Mode 1 is RENDER_MODE_FOR_DISPLAY. A null clip and a null transform fill the
                // whole bitmap.
                page.render(result, null, null, 1);
                bitmapList.add(result);
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page.close();
            }
            pdfRenderer.close();
        } catch (Exception e) {
            // On any failure, the pages rendered so far are still returned, possibly none.
            e.printStackTrace();
        }
        return bitmapList;
    }

    /**
     * q is the page offset: 0 is centred and ±1 is one page away. The translation cancels the
     * pager's own slide, so pages stay in place, spin, and shrink to nothing at |q| = 0.5. At
     * exactly 0.5, visibility and scale are left unchanged.
     */
    @Override
    public void transformPage(View view, float q) {
        view.setTranslationX(-q * (float) view.getWidth());
        if (Math.abs(q) < 0.5) {
            view.setVisibility(View.VISIBLE);
            view.setScaleX(1f - Math.abs(q));
            view.setScaleY(1f - Math.abs(q));
        } else if (Math.abs(q) > 0.5) {
            view.setVisibility(View.GONE);
        }
        if (q < -1f) {
            view.setAlpha(0f);
        } else if (q <= 0f) {
            view.setAlpha(1f);
            view.setRotation((1f - Math.abs(q)) * 360f);
        } else if (q <= 1f) {
            view.setAlpha(1f);
            view.setRotation((1f - Math.abs(q)) * -360f);
        } else {
            view.setAlpha(0f);
        }
    }

    @Override
    public Object applyIdentity(Object q) {
        return q;
    }

    /**
     * The directory is rescanned on the 31st call since the last scan, or once 30 s of uptime have
     * passed; otherwise the cached answer is returned. A null listing counts as zero files, which
     * is below the limit of 800.
     */
    @Override
    public boolean isFileCountLow() {
        synchronized (FileCountState.lock) {
            if (FileCountState.checkCount++ >= 30 || SystemClock.uptimeMillis() > FileCountState.lastCheckTime + 30000) {
                FileCountState.checkCount = 0;
                FileCountState.lastCheckTime = SystemClock.uptimeMillis();
                String[] files = FileCountState.directory.list();
                int fileCount = files == null ? 0 : files.length;
                FileCountState.belowLimit = fileCount < 800;
            }
            return FileCountState.belowLimit;
        }
    }

    /**
     * A dimension that is not a PixelDimension counts as Integer.MAX_VALUE, so it always exceeds
     * 100.
     */
    @Override
    public boolean bothExceedLimit(Size3 q) {
        SizeDimension width = q.width;
        SizeDimension height = q.height;
        return (width instanceof PixelDimension ? ((PixelDimension) width).px : Integer.MAX_VALUE) > 100
                && (height instanceof PixelDimension ? ((PixelDimension) height).px : Integer.MAX_VALUE) > 100;
    }

    @Override
    public Object extractCountryCode(Phonemetadata.PhoneMetadata q) {
        Integer q2 = q.getCountryCode();
        return q2;
    }

    @Override
    public boolean isSet(Object q) {
        return ((NumberedEntry) q).isSet();
    }

    @Override
    public int getValueNumber(Object q) {
        return ((NumberedEntry) q).getNumber();
    }

    @Override
    public NumberProvider findValueByNumber(int Qualifier) {
        // Protobuf forNumber returns null for an unrecognised number.
        LaunchStage f = LaunchStage.forNumber(Qualifier);
        return f;
    }

    @Override
    public byte[] toByteArray(Object q) {
        // The same array reference is returned; no copy is made.
        return ((byte[]) q);
    }

    /**
     * Consumes input values until a group of four is followed by a lookAhead result other than 4,
     * or the input ends. Each group of four values becomes three bytes.
     */
    @Override
    public void readDecoded(MessageWriter rh) {
        StringBuilder buf = new StringBuilder();
        int lengthByte;
        while (rh.hasMore()) {
            int inputChar = rh.currentChar();
            // 0x20..0x3F are kept as they are and 0x40..0x5E lose 0x40, so for example 'A' (0x41)
            // becomes 1. Anything else is rejected.
            if (inputChar >= 0x20 && inputChar <= 0x3F) {
                buf.append((char) inputChar);
            } else if (inputChar >= 0x40 && inputChar <= 0x5E) {
                buf.append((char) (inputChar - 0x40));
            } else {
                ArrayChecks.reportIllegalChar((char) inputChar);
                throw null;
            }
            rh.position++;
            if (buf.length() >= 4) {
                ((StringBuilder) rh.decodedBytes).append(decodeChunk(buf));
                buf.delete(0, 4);
                int nextMode = ArrayChecks.lookAhead(rh.position, 4, rh.codewords);
                if (nextMode != 4) {
                    rh.mode = 0;
                    break;
                }
            }
        }
        // 0x1F terminates the last group
        buf.append((char) 0x1F);
        // buf now holds 0 to 3 leftover values plus the terminator, so lengthByte is at least 1.
        StringBuilder decodedBytes = (StringBuilder) rh.decodedBytes;
        try {
            lengthByte = buf.length();
            if (lengthByte == 0) {
                return;
            }

            // Only the terminator is left. X is the capacity remaining after the current bytes,
            // and Y is the count of unconsumed input chars. If the rest fits with at most two
            // spare bytes, the terminator is not written.
            if (lengthByte == 1) {
                rh.updateCapacity(decodedBytes.length());
                int X = ((ByteCounter) rh.capacityInfo).capacity - decodedBytes.length();
                int Y = rh.codewords.length() - rh.reserved - rh.position;
                if (Y > X) {
                    rh.updateCapacity(decodedBytes.length() + 1);
                    X = ((ByteCounter) rh.capacityInfo).capacity - decodedBytes.length();
                }
                if (Y <= X && X <= 2) {
                    return;
                }
            }
            if (lengthByte > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            int originalValueLengthMinusOne = -1 + lengthByte;
            String decodedString = decodeChunk(buf);
            // With no input left and at most two real values, these are handed back unless at
            // least three bytes of capacity remain.
            boolean endValidation = !(rh.hasMore() || originalValueLengthMinusOne > 2);
            if (originalValueLengthMinusOne <= 2) {
                rh.updateCapacity(originalValueLengthMinusOne + decodedBytes.length());
                if (((ByteCounter) rh.capacityInfo).capacity - decodedBytes.length() >= 3) {
                    rh.updateCapacity(decodedBytes.length() + decodedString.length());
                    endValidation = false;
                }
            }

            if (endValidation) {
                rh.capacityInfo = null;
                // The position is rewound so that the last values are read again once mode is 0.
                rh.position -= originalValueLengthMinusOne;
            } else {
                decodedBytes.append(decodedString);
            }
        } finally {
            // Mode is reset on every exit path, including the early returns.
            rh.mode = 0;
        }
    }

    public NotificationRoomDatabase getNotificationDatabase(Context context) {
        if (NotificationRoomDatabase.instance == null) {
            synchronized (this) {
                if (NotificationRoomDatabase.instance == null) {
                    // The application context is used so the shared database holds no
                    // shorter-lived context.
                    RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), NotificationRoomDatabase.class, "db_notification");
                    builder.c();
                    NotificationRoomDatabase.instance = (NotificationRoomDatabase) builder.b();
                }
            }
        }
        return NotificationRoomDatabase.instance;
    }

    @Override
    public Object asObject(byte[] q) {
        byte[] q2 = q;
        return q2;
    }

    public LauncherUtils() {
    }
}
