package easy.launcher;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;

import com.ralvolia.core.analytics.Analytics;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.EventsServiceError;
import com.mapbox.common.EventsServiceResponseCallback;
import com.mapbox.common.FlushOperationResultCallback;
import com.mapbox.common.TelemetryUtilsResponseCallback;
import com.mapbox.common.location.LocationError;
import com.mapbox.common.location.LocationServiceImpl;
import com.mapbox.common.location.compat.LocationEngineImpl;
import com.mapbox.maps.MapProvider;
import com.mapbox.maps.module.telemetry.MapTelemetryImpl;

import easy.launcher.qrscanner.ScannerResultActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.ranges.RangesKt;

import timber.log.Timber;

/**
 * One class serves many single-method callbacks. Methods that switch on id change behaviour per
 * id; the rest ignore it.
 */
public final class MultiCallbackHandler implements FeatureManager.Callback, ErrorMapper, ResultHandler, Expected.Action, Expected.Transformer, FlushOperationResultCallback, EventsServiceResponseCallback, TelemetryUtilsResponseCallback, ShapeAppearanceModel.CornerSizeUnaryOperator, Transformer, DoubleMapper, PageEffect, TransitionDispatcher, TokenMatcher, ImageBinder, TextInputLayout.LengthCounter, FeatureCheck, Continuation, ValueFunction {
    public final int id;

    public MultiCallbackHandler(int i) {
        this.id = i;
    }

    @Override
    public final CornerSize apply(CornerSize t) {
        return MaskableFrameLayout.a(t);
    }

    @Override
    public final void run(Expected expected) {
        switch (this.id) {
            case 5:
                MapProvider.b(expected);
                break;
            default:
                MapProvider.a(expected);
                break;
        }
    }

    /**
     * The callback argument is not stored; only the id is kept.
     */
    public MultiCallbackHandler(KeyEvent.Callback callback, int i) {
        this.id = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Only id 11 serialises its argument; every other id returns null.
        switch (this.id) {
            case 11:
                return ((MessagingClientEventExtension) obj).toByteArray();
            default:
                return null;
        }
    }

    @Override
    public final void run(EventsServiceError eventsServiceError) {
        switch (this.id) {
            case 7:
                MapTelemetryImpl.a(eventsServiceError);
                break;
            case 8:
                MapTelemetryImpl.b(eventsServiceError);
                break;
            default:
                MapTelemetryImpl.c(eventsServiceError);
                break;
        }
    }

    @Override
    public final void run(Object error) {
        LocationEngineImpl.c((LocationError) error);
    }

    @Override
    public final void applyEffect(View page, float position) {
        int launcherStable = Launcher.$stable;
        // Pages more than one page width from centre get their background alpha set to 0. A page
        // with no background is left as it is, and its visible fraction is not updated.
        if (position < -1.0f || position > 1.0f) {
            Drawable background = page.getBackground();
            if (background != null) {
                background.setAlpha(0);
                return;
            }
            return;
        }
        // Fraction is 1 at centre and falls linearly to 0 at either side. For example, -0.25 gives
        // 0.75 and 0.4 gives 0.6.
        float fraction = position <= 0.0f ? position + 1.0f : 1.0f - position;
        // Only PageView pages take the fraction; other views in range are not changed.
        if (page instanceof PageView) {
            ((PageView) page).setVisibleFraction(RangesKt.coerceIn(fraction, 0.0f, 1.0f));
        }
    }

    @Override
    public final void dispatch(TransitionCallbacks listener, TransitionItem transition, boolean isReverse) {
        // Ids 26 to 28 map to start, end and cancel; any other id pauses. Cancel and pause drop
        // isReverse.
        switch (this.id) {
            case 26:
                listener.onTransitionStart(transition, isReverse);
                break;
            case 27:
                listener.onTransitionEnd(transition, isReverse);
                break;
            case 28:
                listener.onTransitionCancel(transition);
                break;
            default:
                listener.onTransitionPause(transition);
                break;
        }
    }

    @Override
    public final boolean matches(Token key, Token key2) {
        // Id 21 asks whether the keys are the same. Other ids ask key2 whether it accepts key's
        // value, so argument order matters.
        switch (this.id) {
            case 21:
                return key.isSameAs(key2);
            default:
                return key2.accepts(key.getValue());
        }
    }

    @Override
    public final int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }

    @Override
    public final void bind(ImageView imageView, Object value) {
        Bitmap bitmap = (Bitmap) value;
        int scannerStable = ScannerResultActivity.stable;
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public final boolean isEnabled() {
        // Always reports the feature as disabled.
        return false;
    }

    @Override
    public final double map(double d) {
        // Identity mapping: returns its input unchanged.
        return d;
    }

    @Override
    public final Object invoke(Object obj) {
        return LocationServiceImpl.a((LocationError) obj);
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // Id 2 and the default send the same "select_default_dialog_dismissed" event. Its "value"
        // is true only when activityResult.a is -1, which is Activity.RESULT_OK.
        switch (this.id) {
            case 2: {
                int launcherStable = Launcher.$stable;
                Timber.Forest.d(StringFormatter.prefixed(activityResult.a, "onActivityResult: "));
                AnalyticsLogger analyticsTracker = Analytics.logger;
                Map map = new LinkedHashMap<>();
                map.put("value", Boolean.valueOf(activityResult.a == -1));
                Unit unit = Unit.INSTANCE;
                analyticsTracker.logEvent("select_default_dialog_dismissed", map);
                return;
            }
            case 17:
                // Id 17 only logs, under tag "mk7", and sends no analytics event.
                Timber.Forest.tag("mk7").d(Strings.wrap(activityResult.a, "onActivityResult: result = [", "]"));
                return;
            default: {
                Timber.Forest.d(StringFormatter.prefixed(activityResult.a, "onActivityResult: "));
                AnalyticsLogger analyticsTracker = Analytics.logger;
                Map map = new LinkedHashMap<>();
                map.put("value", Boolean.valueOf(activityResult.a == -1));
                Unit unit = Unit.INSTANCE;
                analyticsTracker.logEvent("select_default_dialog_dismissed", map);
                return;
            }
        }
    }

    @Override
    public final void onCompleted(boolean z) {
        InstrumentManager.c(z);
    }

    @Override
    public final Object then(Task task) {
        return Transaction.b(task);
    }
}
