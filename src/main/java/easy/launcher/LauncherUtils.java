/*
 * Collects unrelated helpers and also serves as a ViewPager2 page transformer. The static helpers
 * are a piecewise-linear table lookup, a factory for a buffered sink whose size is clamped, and a
 * renderer that turns each PDF page into a bitmap. An instance method lazily builds the
 * notification Room database and keeps it in a static field of NotificationRoomDatabase, checking
 * under a lock on LauncherUtils.class. transformPage shrinks pages near the centre, hides those
 * further away and spins them by their offset.
 */
package easy.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvolia.core.notifications.data.NotificationRoomDatabase;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.regex.Pattern;

import okio.Buffer;

public final class LauncherUtils implements ViewPager2.PageTransformer {
    public static LauncherUtils defaultInstance;
    public static LauncherUtils fallbackInstance;

    public LauncherUtils(String label) {
        this(label, "(.*)");
    }

    public LauncherUtils(String label, String alias) {
        // label and alias are inserted without quoting, so any
        // regex metacharacters in them take effect, and a malformed result throws
        // PatternSyntaxException here.
        String fmt = "^" + label + ":" + alias;
        // the compiled pattern is not kept
        Pattern.compile(fmt, Pattern.CASE_INSENSITIVE);
    }

    // Piecewise-linear lookup of |target| in xtab, mapped onto ytab, keeping the sign of target.
    public static float interpolate(float target, float[] xtab, float[] ytab) {
        float maxXval = Math.abs(target);
        float signum = Math.signum(target);
        // xtab must be sorted ascending for binarySearch, and ytab must be at least as long. An
        // exact match returns that y value with the sign of target; with xtab {1,3} and ytab
        // {10,30}, a target of -3 gives -30.
        int index = Arrays.binarySearch(xtab, maxXval);
        if (index >= 0) {
            return ytab[index] * signum;
        } else {
            // On a miss, binarySearch returns -(insertionPoint)-1. This line recovers the first
            // index whose x exceeds abs(target), and xLeftIdx is the index just before it.
            int insertionPoint = (index + 1) * -1;
            int xLeftIdx = insertionPoint - 1;
            // Past the last point, the line through the origin and the last point is extended
            // using the signed target, so a target of 5 gives 30/3*5 = 50. An empty xtab also
            // enters this branch and throws ArrayIndexOutOfBoundsException.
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
                // With a target of -2, the bounds are (1,10) and (3,30), the fraction is 0.5 and
                // the result is -20. Equal bounds give a fraction of 0, and the clamp keeps the
                // fraction within 0 to 1.
                if (leftBoundX == rightBoundX) {
                    fraction = 0f;
                } else {
                    fraction = (maxXval - leftBoundX) / (rightBoundX - leftBoundX);
                }
                fraction = Math.max(0, Math.min(1, fraction));
                float interpolated = leftBoundY + fraction * (rightBoundY - leftBoundY);
                return (signum * interpolated);
            }
        }
    }

    public static LimitedBufferWriter newBufferedSink(int size) {
        // The requested size is kept between 4096 and 1048576: a request of 100 becomes 4096, and
        // a request of 2000000 becomes 1048576.
        int bufSize = Math.min(1048576, Math.max(4096, size));
        Buffer stringBuffer = new Buffer();
        return new LimitedBufferWriter(stringBuffer, bufSize);
    }

    public static LinkedList renderPdfPages(File pdfFile) {
        // A null or missing file throws, but any failure while opening or rendering is only
        // printed. The pages rendered up to that point are then returned, possibly none.
        if (pdfFile == null || !pdfFile.exists()) {
            throw new IllegalStateException("PDF File Does Not Exist");
        }
        LinkedList bitmapList = new LinkedList();
        try (ParcelFileDescriptor pfd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer pdfRenderer = new PdfRenderer(pfd)) {
            int pageCount = pdfRenderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                // Each page is closed before the next one opens, because PdfRenderer allows only
                // one open page at a time.
                try (PdfRenderer.Page page = pdfRenderer.openPage(i)) {
                    Bitmap result = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    // A null clip and a null transform fill the whole bitmap.
                    page.render(result, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    bitmapList.add(result);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmapList;
    }

    @Override
    public void transformPage(View view, float q) {
        // Shifts the view back by its position times its width; for example, a page at position 1
        // moves left by one full width.
        view.setTranslationX(-q * (float) view.getWidth());
        // Within half a page of the centre, the page is shown and scaled down by its offset, so q
        // = 0.25 gives a scale of 0.75. Beyond half a page it is hidden, and at exactly 0.5 the
        // visibility is left as it was.
        if (Math.abs(q) < 0.5) {
            view.setVisibility(View.VISIBLE);
            view.setScaleX(1f - Math.abs(q));
            view.setScaleY(1f - Math.abs(q));
        } else if (Math.abs(q) > 0.5) {
            view.setVisibility(View.GONE);
        }
        // Between -1 and 1 the page is opaque and rotated: q = -0.25 gives 270 degrees and q =
        // 0.25 gives -270 degrees. Outside that range the page is fully transparent.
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

    public NotificationRoomDatabase getNotificationDatabase(Context context) {
        // The null check is repeated inside the lock so that two callers racing past the first
        // check do not both build the database.
        if (NotificationRoomDatabase.instance == null) {
            synchronized (LauncherUtils.class) {
                if (NotificationRoomDatabase.instance == null) {
                    // The application context is used because the static instance outlives the
                    // caller's context. fallbackToDestructiveMigration makes Room drop and
                    // recreate the tables when no migration exists for a schema change.
                    RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), NotificationRoomDatabase.class, "db_notification");
                    builder.fallbackToDestructiveMigration();
                    NotificationRoomDatabase.instance = (NotificationRoomDatabase) builder.build();
                }
            }
        }
        return NotificationRoomDatabase.instance;
    }

    public LauncherUtils() {
    }
}
