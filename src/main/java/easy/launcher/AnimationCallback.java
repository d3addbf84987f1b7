/*
 * Callback for the start, cancellation and end of an animation.
 */
package easy.launcher;

public interface AnimationCallback {

  void onAnimationStart();

  void onAnimationCancel();

  void onAnimationEnd();
}
