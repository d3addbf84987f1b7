/*
 * Holds the gesture-typing thresholds read once from a keyboard view's styled attributes. Each
 * read is given its own fixed default. Integer values come from TypedArray.getInt and fractional
 * values from ResourceUtils.getFraction. All fields are final, so a changed attribute set needs a
 * new instance.
 */
package easy.launcher;

import android.content.res.TypedArray;

import com.android.inputmethod.latin.R;
import com.android.inputmethod.latin.utils.ResourceUtils;

public final class GestureSettings {
    /**
     * The paired From and To values are stored as read, and nothing here requires From to exceed
     * To, although the defaults do: 300 to 20 for time and 6.0 to 0.35 for distance.
     */
    public final int dynamicThresholdDecayDuration;
    public final float dynamicDistanceThresholdFrom;
    public final float dynamicDistanceThresholdTo;
    public final int dynamicTimeThresholdFrom;
    public final int dynamicTimeThresholdTo;
    public final int recognitionMinimumTime;
    public final float recognitionSpeedThreshold;
    public final int staticTimeThresholdAfterFastTyping;
    public final float fastMoveSpeedThreshold;
    public final float samplingMinimumDistance;

    /**
     * The caller supplies the TypedArray and keeps ownership of it, since the constructor only
     * reads from it. Example defaults are 350 for the time threshold after fast typing and 1.5 for
     * the fast-move speed threshold.
     */
    public GestureSettings(TypedArray gestureAttr) {
        this.staticTimeThresholdAfterFastTyping = gestureAttr.getInt(R.styleable.MainKeyboardView_gestureStaticTimeThresholdAfterFastTyping, 350);
        this.fastMoveSpeedThreshold = ResourceUtils.getFraction(gestureAttr, R.styleable.MainKeyboardView_gestureDetectFastMoveSpeedThreshold, 1.5f);
        this.dynamicThresholdDecayDuration = gestureAttr.getInt(R.styleable.MainKeyboardView_gestureDynamicThresholdDecayDuration, 450);
        this.dynamicTimeThresholdFrom = gestureAttr.getInt(R.styleable.MainKeyboardView_gestureDynamicTimeThresholdFrom, 300);
        this.dynamicTimeThresholdTo = gestureAttr.getInt(R.styleable.MainKeyboardView_gestureDynamicTimeThresholdTo, 20);
        this.dynamicDistanceThresholdFrom = ResourceUtils.getFraction(gestureAttr, R.styleable.MainKeyboardView_gestureDynamicDistanceThresholdFrom, 6.0f);
        this.dynamicDistanceThresholdTo = ResourceUtils.getFraction(gestureAttr, R.styleable.MainKeyboardView_gestureDynamicDistanceThresholdTo, 0.35f);
        // The default is one sixth, about 0.167.
        this.samplingMinimumDistance = ResourceUtils.getFraction(gestureAttr, R.styleable.MainKeyboardView_gestureSamplingMinimumDistance, 1.0f / 6);
        this.recognitionMinimumTime = gestureAttr.getInt(R.styleable.MainKeyboardView_gestureRecognitionMinimumTime, 100);
        this.recognitionSpeedThreshold = ResourceUtils.getFraction(gestureAttr, R.styleable.MainKeyboardView_gestureRecognitionSpeedThreshold, 5.5f);
    }
}
