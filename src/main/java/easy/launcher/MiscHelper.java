package easy.launcher;

import android.content.Context;
import android.graphics.Insets;
import android.inputmethodservice.InputMethodService;
import android.os.Bundle;
import android.text.InputType;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import easy.launcher.qrscanner.view.ContentInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class MiscHelper implements PageTransform, ObjectFunction, Dispatchable, InsetsComputer, LongMapper, InsetsSide, Sortable, OffsetMapper, DisplayMode {
    public final int mode;

    /**
     * Always sets mode 19, which no switch here handles, so the default branches apply.
     */
    public MiscHelper(Context context, MultiCallbackHandler callbackHandler) {
        this(19);
        ViewConfiguration conf = ViewConfiguration.get(context);
        int slop = conf.getScaledTouchSlop();
        new GestureDetector(context, new GestureListenerAdapter(this, 3));
    }

    public MiscHelper(int mode) {
        this.mode = mode;
    }

    /**
     * Reads 15-bit field s (0 to 3), starting at bit s*15. For the result of packShorts(1, 2, 0,
     * 0), s = 1 gives 2.
     */
    public static final int unpackShort(int s, long packed) {
        int bit = PackedValues.DEFAULT;
        return (int) (packed >> (s * 15)) & 0x7FFF;
    }

    /**
     * The sign bit is always set, so the result is negative even when all fields are zero. Each
     * argument keeps only its low 15 bits, so 0x8001 is stored as 1.
     */
    public static long packShorts(int a, int b, int c, int d) {
        return Long.MIN_VALUE
                | ((a & 0x7FFFL))
                | ((b & 0x7FFFL) << 15)
                | ((c & 0x7FFFL) << 30)
                | ((d & 0x7FFFL) << 45);
    }

    @Override
    public void applyTransform(View view, float position) {
        switch (mode) {
            case 0:
                // Mode 0 fades and shrinks pages on the right while pinning them in place; pages
                // further out than one page get alpha 0.
                if (position < -1) {
                    // Offscreen left
                    view.setAlpha(0f);
                } else if (position <= 0) {
                    // Current page
                    view.setAlpha(1f);
                    view.setTranslationX(0f);
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                } else if (position <= 1) {
                    // Next page
                    // Counteract the default slide transition
                    view.setTranslationX(-position * view.getWidth());

                    // At position 0.25, alpha and both scales become 0.75.
                    view.setAlpha(1 - Math.abs(position));

                    // Scale down as it exits
                    view.setScaleX(1 - Math.abs(position));
                    view.setScaleY(1 - Math.abs(position));
                } else {
                    // Offscreen right
                    view.setAlpha(0f);
                }
                break;
            default:
                // Other modes hide pages past half a page. At exactly 0.5, visibility stays as it
                // was. At position 0.3 the scale is 0.7.
                view.setTranslationX(-position * view.getWidth());
                if (Math.abs(position) < 0.5) {
                    view.setVisibility(View.VISIBLE);
                    view.setScaleX(1 - Math.abs(position));
                    view.setScaleY(1 - Math.abs(position));
                } else if (Math.abs(position) > 0.5) {
                    view.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public Object transform(Object content) {
        // content must be a Map, or the cast throws ClassCastException. The result is a read-only
        // view.
        return Collections.unmodifiableMap((Map) content);
    }

    @Override
    public float negate(float frac, float value) {
        // value is ignored; only frac is negated.
        return -frac;
    }

    @Override
    public void consumeInsets(InputMethodService.Insets outInsets) {
    }

    @Override
    public long passThroughLong(long reg) {
        return reg;
    }

    @Override
    public Insets withRight(Insets insets, int right) {
        return Insets.of(insets.left, insets.top, right, insets.bottom);
    }

    @Override
    public int getRight(Insets insets) {
        return insets.right;
    }

    @Override
    public List createInputLayouts(androidx.fragment.app.t context) {
        // Mode 8 builds one username field. Every other mode builds a phone field and then a
        // message field, in that order.
        switch (mode) {
            case 8: {
                ContentInputLayout layout = new ContentInputLayout(context, null);
                layout.setLabel(context.getString(StringIds.qr_input_username));
                layout.setHint(context.getString(StringIds.qr_input_username));
                layout.setInputType(InputType.TYPE_CLASS_TEXT);
                return CollectionsKt.listOf(layout);
            }
            default: {
                ContentInputLayout[] layouts = new ContentInputLayout[2];
                ContentInputLayout phoneLayout = new ContentInputLayout(context, null);
                layouts[0] = phoneLayout;
                phoneLayout.setLabel(context.getString(StringIds.qr_input_phone_number));
                phoneLayout.setHint(context.getString(StringIds.qr_input_phone_number));
                phoneLayout.setInputType(InputType.TYPE_CLASS_PHONE);
                ContentInputLayout messageLayout = new ContentInputLayout(context, null);
                layouts[1] = messageLayout;
                messageLayout.setLabel(context.getString(StringIds.qr_input_message));
                messageLayout.setHint(context.getString(StringIds.qr_input_message));
                messageLayout.setInputType(InputType.TYPE_CLASS_TEXT);
                return CollectionsKt.listOf(layouts);
            }
        }
    }

    @Override
    public long shiftPosition(float offset, long cursor) {
        // Packs the shifted x of cursor, with 0.0f as the second component.
        return PackageUtils.packFloats(Offsets.getX(cursor) + offset, 0.0f);
    }

    @Override
    public long zeroLowFloat(long reg) {
        // Keeps the high 32 bits as a float and replaces the low 32 bits with those of 0.0f.
        return (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (reg >> 32))) << 32 | (Float.floatToRawIntBits(0.0F) & 0xFFFFFFFFL);
    }

    @Override
    public String buildShareUrl(androidx.fragment.app.t context, ArrayList layouts) {
        // The first empty field gets an error and the result is null. layouts must hold one field
        // for mode 8 and two otherwise, because get(0) and get(1) are read without checks.
        switch (mode) {
            case 8:
                if (layouts != null && !layouts.isEmpty()) {
                    Iterator iterator = layouts.iterator();
                    while (iterator.hasNext()) {
                        ContentInputLayout contentInputLayout = (ContentInputLayout) iterator.next();
                        if (contentInputLayout.getText().length() == 0) {
                            contentInputLayout.setError(context.getString(StringIds.required));
                            return null;
                        }
                    }
                }
                return Strings.concat("https://www.snapchat.com/add/", ((ContentInputLayout) layouts.get(0)).getText());
            default:
        }
        if (layouts != null && !layouts.isEmpty()) {
            Iterator iterator = layouts.iterator();
            while (iterator.hasNext()) {
                ContentInputLayout contentInputLayout = (ContentInputLayout) iterator.next();
                if (contentInputLayout.getText().length() == 0) {
                    contentInputLayout.setError(context.getString(StringIds.required));
                    return null;
                }
            }
        }
        return Strings.concatAll("viber://add?number=", ((ContentInputLayout) layouts.get(0)).getText(), "&text=", ((ContentInputLayout) layouts.get(1)).getText(), "}");
    }

    @Override
    public Bundle toBundle() {
        // Always returns the same fixed values under the display-mode keys.
        Bundle bundle = new Bundle();
        bundle.putInt("androidx.browser.trusted.displaymode.KEY_ID", 1);
        bundle.putBoolean("androidx.browser.trusted.displaymode.KEY_STICKY", true);
        bundle.putInt("androidx.browser.trusted.displaymode.KEY_CUTOUT_MODE", 0);
        return bundle;
    }
}
