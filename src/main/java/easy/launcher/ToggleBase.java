/*
 * Boolean property that is also Toggleable; it passes its flag straight to the base.
 */
package easy.launcher;

public abstract class ToggleBase extends BooleanProperty implements Toggleable {

  public ToggleBase(boolean isLazyFromResponse) {
    super(isLazyFromResponse);
  }

}
