/*
 * Data-binding holder for a layout with negative and positive buttons, a check box and a frame
 * container. The constructor stores each view reference and passes the component and root to
 * ViewDataBinding with a local field count of zero.
 */
package easy.launcher;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends androidx.databinding.ViewDataBinding {
  @SuppressWarnings("unused")
  public static final int ROOT_COUNT = 0;

  public final MaterialButton negativeButton;

  public final CheckBox checkBox;

  public final FrameLayout container;

  public final MaterialButton positiveButton;

  /**
   * Arguments come as negative button, positive button, check box, then container, which is not
   * the field declaration order.
   */
  public ActionButtonsBinding(Marker7 _bindingComponent, View _root,
      MaterialButton negativeButton,
      MaterialButton positiveButton, CheckBox checkBox,
      FrameLayout container) {
    super(_bindingComponent, _root, 0);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.checkBox = checkBox;
    this.container = container;
  }
}
