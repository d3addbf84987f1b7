/*
 * Implements five callback interfaces in one class, and id changes the behavior of matches and
 * onActivityResult only. transformPage fades ViewPager2 pages by their distance from the center,
 * bind shows a Bitmap in an ImageView, and isEnabled always reports false.
 */
package easy.launcher;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvolia.core.analytics.Analytics;

import easy.launcher.qrscanner.ScannerResultActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.ranges.RangesKt;

import timber.log.Timber;

public final class MultiCallbackHandler implements ActivityResultCallback, ViewPager2.PageTransformer, TokenMatcher, ImageBinder, FeatureCheck {
    public final int id;

    public MultiCallbackHandler(int i) {
        this.id = i;
    }

    /**
     * The callback is not kept; only id is stored.
     */
    public MultiCallbackHandler(KeyEvent.Callback callback, int i) {
        this.id = i;
    }

    @Override
    public final void transformPage(View page, float position) {
        int launcherStable = Launcher.$stable;
        // A page more than one page away from the center gets its background alpha set to 0, and
        // its visible fraction is not updated.
        if (position < -1.0f || position > 1.0f) {
            Drawable background = page.getBackground();
            if (background != null) {
                background.setAlpha(0);
                return;
            }
            return;
        }
        // The fraction is 1 minus the distance from the center: position -0.25 gives 0.75, 0.4
        // gives 0.6 and 0 gives 1.
        float fraction = position <= 0.0f ? position + 1.0f : 1.0f - position;
        // Pages that are not PageView instances are left unchanged within this range.
        if (page instanceof PageView) {
            ((PageView) page).setVisibleFraction(RangesKt.coerceIn(fraction, 0.0f, 1.0f));
        }
    }

    @Override
    public final boolean matches(Token key, Token key2) {
        // Id 21 compares the two tokens with isSameAs; every other id asks key2 whether it accepts
        // key's value, so argument order matters there.
        switch (this.id) {
            case 21:
                return key.isSameAs(key2);
            default:
                return key2.accepts(key.getValue());
        }
    }

    @Override
    public final void bind(ImageView imageView, Object value) {
        // value must be a Bitmap, otherwise the cast throws ClassCastException.
        Bitmap bitmap = (Bitmap) value;
        int scannerStable = ScannerResultActivity.stable;
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // obj must be an ActivityResult.
        ActivityResult activityResult = (ActivityResult) obj;
        // Id 2 and the default send the same "select_default_dialog_dismissed" event. Its "value"
        // is true only when the result code is -1, which is Activity.RESULT_OK.
        switch (this.id) {
            case 2: {
                int launcherStable = Launcher.$stable;
                Timber.Forest.d(StringFormatter.withPrefix(activityResult.getResultCode(), "onActivityResult: "));
                AnalyticsLogger analyticsTracker = Analytics.logger;
                Map map = new LinkedHashMap<>();
                map.put("value", Boolean.valueOf(activityResult.getResultCode() == -1));
                Unit unit = Unit.INSTANCE;
                analyticsTracker.trackEvent("select_default_dialog_dismissed", map);
                return;
            }
            case 17:
                // Id 17 only logs the result code under the tag mk7 and sends no analytics event.
                Timber.Forest.tag("mk7").d("onActivityResult: result = [" + activityResult.getResultCode() + "]");
                return;
            default: {
                Timber.Forest.d(StringFormatter.withPrefix(activityResult.getResultCode(), "onActivityResult: "));
                AnalyticsLogger analyticsTracker = Analytics.logger;
                Map map = new LinkedHashMap<>();
                map.put("value", Boolean.valueOf(activityResult.getResultCode() == -1));
                Unit unit = Unit.INSTANCE;
                analyticsTracker.trackEvent("select_default_dialog_dismissed", map);
                return;
            }
        }
    }
}
