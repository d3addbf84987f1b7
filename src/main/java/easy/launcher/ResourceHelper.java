/*
 * Static helpers for Android resources, theming, intents and RemoteViews view stubs, plus one
 * composable that renders content under the key faq_where_are_my_apps. The color loaders either
 * take an inline color from a TypedArray or inflate a color resource, logging and falling back
 * when inflation fails. The view-stub helpers assign an inflated id and layout before they make
 * the stub visible.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RemoteViews;

import androidx.core.widget.RemoteViewsCompat;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

public abstract class ResourceHelper {
    public static final void setFaqContent(final Modifier2 modifier, final Function0 function0, final List list, Composer composer, final int i) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.Y(-1526333045);
        // Each parameter adds a pair of flag bits to i2. The bits come from i when the caller
        // already set them, and otherwise from a composerImpl call: 4 or 2 for the modifier, 32 or
        // 16 for the function, 256 or 128 for the list.
        int i2 = (i & 6) == 0 ? (composerImpl.g(modifier) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i2 |= composerImpl.i(function0) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.i(list) ? 256 : 128;
        }
        // 146 is 2|16|128 and 147 adds 1. Alignment2.render is therefore called unless every
        // parameter got its lower flag, the 1 bit is clear and composerImpl.x() returns true; only
        // in that case is P() called instead.
        if ((i2 & 147) != 146 || !composerImpl.x()) {
            Alignment2.render("faq_where_are_my_apps", null, null, ComposableLambdas.composableLambda(-917011078, composerImpl, new ComposeContentLambda(modifier, list, function0, 2)), composerImpl, 3078);
        } else {
            composerImpl.P();
        }
        ScopeUpdate scopeUpdate = composerImpl.r();
        if (scopeUpdate != null) {
            // A returned scope gets a restart lambda built from the same modifier, function, list
            // and flags.
            scopeUpdate.block = new ComposeRestartLambda(modifier, function0, list, i, 2);
        }
    }

    public static int resolveAttributeOrDefault(Context context, int i, int i2) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(i, typedValue, true);
        // Returns the attribute id itself, not the resolved resource, when the theme maps it to a
        // nonzero resource id; otherwise it returns the fallback i2.
        return typedValue.resourceId != 0 ? i : i2;
    }

    public static ColorStateList loadColorStateList(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme) {
        // Returns null when there is no android:tint attribute or when inflation fails. Index 1 of
        // the TypedArray is read as the tint.
        if (!hasAttribute(xmlPullParser, "tint")) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        typedArray.getValue(1, typedValue);
        int i = typedValue.type;
        // Type 2 is TypedValue.TYPE_ATTRIBUTE, an unresolved theme reference, which cannot become
        // a color here.
        if (i == 2) {
            throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + typedValue);
        }
        ColorStateList colorStateListInflate = null;
        // Types 28 to 31 are the inline color-integer types, so the value becomes a single-color
        // list without reading any resource.
        if (i >= 28 && i <= 31) {
            return ColorStateList.valueOf(typedValue.data);
        }
        Resources resources = typedArray.getResources();
        int resourceId = typedArray.getResourceId(1, 0);
        ThreadLocal threadLocal = ColorStateListInflater.threadLocalValue;
        // Try-with-resources closes the parser even when inflation throws; the error is logged and
        // null is returned.
        try (XmlResourceParser parser = resources.getXml(resourceId)) {
            colorStateListInflate = ColorStateListInflater.inflate(resources, parser, theme);
        } catch (Exception e) {
            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
        }
        return colorStateListInflate;
    }

    public static ComplexColor loadComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int i) {
        if (hasAttribute(xmlPullParser, str)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(i, typedValue);
            int i2 = typedValue.type;
            // Anything outside the color-integer range is inflated as a resource. A failure or a
            // null result falls through to the zero-color default below.
            if (i2 < 28 || i2 > 31) {
                Resources resources = typedArray.getResources();
                int resourceId = typedArray.getResourceId(i, 0);
                ComplexColor complexColor = null;
                try {
                    complexColor = ComplexColor.inflate(resources, resourceId, theme);
                } catch (Exception e) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                }
                if (complexColor != null) {
                    return complexColor;
                }
            } else {
                int i3 = typedValue.data;
                return new ComplexColor(null, null, i3);
            }
        }
        // Also reached when the attribute is missing, so callers always get a ComplexColor.
        return new ComplexColor(null, null, 0);
    }

    public static final String getStartFrom(Intent intent) {
        String stringExtra = intent != null ? intent.getStringExtra("start_from") : null;
        // Returns an empty string when the intent is null or has no "start_from" extra, so callers
        // never see null.
        return stringExtra == null ? "" : stringExtra;
    }

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String str) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    public static final int setViewStubIds(RemoteViews remoteViews, ViewIdContext viewIdContext, int i, int i2, Integer num) {
        if (i == -1) {
            throw new IllegalArgumentException("viewStubId must not be View.NO_ID");
        }
        // An explicit id wins; otherwise the next value of the shared lastViewId counter is used,
        // so a counter at 7 gives 8. An id of -1 skips setting the inflated id.
        int inflatedId = num != null ? num.intValue() : viewIdContext.lastViewId.incrementAndGet();
        if (inflatedId != -1) {
            RemoteViewsCompat.setViewStubInflatedId(remoteViews, i, inflatedId);
        }
        if (i2 != 0) {
            RemoteViewsCompat.setViewStubLayoutResource(remoteViews, i, i2);
        }
        // Visibility 0 is View.VISIBLE and is set last, so the stub inflates with the id and
        // layout assigned above.
        remoteViews.setViewVisibility(i, 0);
        return inflatedId;
    }

    public static int setViewStubDefaults(RemoteViews remoteViews, ViewIdContext viewIdContext, int i, int i2, int i3) {
        // Bit 4 of i3 drops the layout by passing 0, so none is set: i3=4 ignores i2 and i3=0
        // keeps it. The inflated id always comes from the counter.
        return setViewStubIds(remoteViews, viewIdContext, i, (i3 & 4) != 0 ? 0 : i2, null);
    }

    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] iArr) {
        // Without a theme, attributes are read unthemed from resources; with a theme, no default
        // style attribute or style resource is applied.
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, iArr);
        }
        return theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
    }

    public static void startChooser(Context context, Intent intent) {
        context.startActivity(Intent.createChooser(intent, null));
    }
}
