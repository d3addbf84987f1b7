package easy.launcher;

/**
 * Constants and default specifications used for motion-related animations within the launcher.
 */
public abstract class MotionConstants {
    public static final float rotationDegrees = 90;
    /**
     * Created once when the class loads, so every reader shares this one spec instance.
     */
    public static final MotionSpec defaultAnimationSpec = AnimationSpecs2.createTween(250, 0, Easing2.DEFAULT, 2);
}
