/*
 * Unrelated static helpers with no shared state, covering Compose dialog composition, view
 * translation animation, reading a value and converting a Bundle; none calls another.
 */
package easy.launcher;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.View;
import android.view.animation.BaseInterpolator;

import java.util.LinkedHashMap;

import kotlin.Function;
import kotlin.jvm.functions.Function0;

public abstract class UiHelpers {
    public static final void composeDialog(final DefaultImage actions, final Function0 onDismiss, final Function0 content, ComposeContext composer2, final int changed) {
        androidx.compose.runtime.c composer = (androidx.compose.runtime.c) composer2;
        composer.Y(-1585199569);
        int dirty = changed;
        // Each parameter has a bit slot in changed. When the caller leaves a slot unset, the
        // composer compares the argument with its remembered value and records 4, 32 or 256 if it
        // changed, or 2, 16 or 128 if it did not.
        if ((changed & 6) == 0) {
            dirty |= (composer.g(actions) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            dirty |= (composer.i(onDismiss) ? 32 : 16);
        }
        if ((changed & 384) == 0) {
            dirty |= (composer.i(content) ? 256 : 128);
        }
        // Skip when none of the inputs changed and recomposition may be skipped.
        if ((dirty & 0x93) == 0x92 && composer.x()) {
            composer.P();
        } else {
            // Shifting dirty right by 3 moves the onDismiss bits into the callee's first slot,
            // since onDismiss is its first argument. For example, 32 >> 3 gives 4 and 16 >> 3
            // gives 2. The content lambda is wrapped together with actions for the dialog body.
            androidx.compose.material3.c.i(onDismiss, null, false, null, null, null, null,
                    ComposableLambdas.create(-1491034191, composer, new ComposeLambda(14, content, actions)),
                    composer, dirty >> 3 & 0xE | 0xC00000, 126);
        }
        // A non-null restart scope receives a lambda that reruns this function with the same
        // arguments and the original changed flags when recomposition is needed.
        final RestartScope scope = composer.r();
        if (scope != null) {
            scope.block = new RestartLambda((Object) actions, (Object) onDismiss, (Function) content, changed, 8);
        }
    }

    public static ObjectAnimator createTranslationAnimator(final View view, final TransitionState values, final int viewPosX, final int viewPosY, final float startX, final float startY, final float endX, final float endY, final BaseInterpolator interpolator, final SceneTransition transition) {
        final float translationX = view.getTranslationX();
        final float translationY = view.getTranslationY();
        final View targetView = values.view;
        // The tag holds the on-screen position left by an earlier interrupted translation. When it
        // is present, it replaces startX and startY.
        final int[] lastPosition = (int[]) targetView.getTag(ViewIds.transition_position);
        float fromX = startX;
        float fromY = startY;
        // Resume from the position recorded by an interrupted translation.
        if (lastPosition != null) {
            // Example: a tagged x of 150, a viewPosX of 100 and a current translation of 20 give a
            // fromX of 70.
            fromX = lastPosition[0] - viewPosX + translationX;
            fromY = lastPosition[1] - viewPosY + translationY;
        }
        view.setTranslationX(fromX);
        view.setTranslationY(fromY);
        // The view has already been moved to the start values. If that is also the target, no
        // animator is created and null is returned.
        if (fromX == endX && fromY == endY) {
            return null;
        }
        final ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat(View.TRANSLATION_X, new float[] { fromX, endX }), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, new float[] { fromY, endY }) });
        // The listener gets the translation read before any change here. It is registered on both
        // the transition and the animator.
        final TranslationListener listener = new TranslationListener(view, targetView, translationX, translationY);
        transition.addListener(listener);
        ofPropertyValuesHolder.addListener(listener);
        ofPropertyValuesHolder.setInterpolator(interpolator);
        return ofPropertyValuesHolder;
    }

    public static TextValue readStringValue(final int n, final ValueReader reader) {
        // advance runs before readString, and the string read is wrapped as a TextValue.
        reader.advance();
        return new TextValue(reader.readString());
    }

    /**
     * Copies every key into an insertion-ordered map in the bundle's key-set order. Null values
     * become the empty string, so the map never holds null.
     */
    public static final LinkedHashMap bundleToMap(final Bundle bundle) {
        final LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<String, Object>();
        for (final String s : bundle.keySet()) {
            Object empty;
            if ((empty = bundle.get(s)) == null) {
                empty = "";
            }
            linkedHashMap.put(s, empty);
        }
        return linkedHashMap;
    }
}
