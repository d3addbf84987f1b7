/*
 * Data-binding holder for a content form with title, subtitle and note inputs and start and end
 * date pickers. The constructor stores each view and passes the component and root to
 * ViewDataBinding with zero local fields.
 */
package easy.launcher;

import android.view.View;

import easy.launcher.qrscanner.view.ContentDateLayout;
import easy.launcher.qrscanner.view.ContentInputLayout;

public abstract class ContentFormBinding extends androidx.databinding.ViewDataBinding {
  @SuppressWarnings("unused")
  public static final int ROOT_COUNT = 0;

  public final ContentInputLayout subtitleInput;

  public final ContentInputLayout titleInput;

  public final ContentDateLayout startDate;

  public final ContentInputLayout noteInput;

  public final ContentDateLayout endDate;

  /**
   * Arguments run start date, title, subtitle, end date, note, which differs from the field
   * declaration order.
   */
  public ContentFormBinding(Marker7 _bindingComponent, View _root,
      ContentDateLayout startDate, ContentInputLayout titleInput, ContentInputLayout subtitleInput,
      ContentDateLayout endDate, ContentInputLayout noteInput) {
    super(_bindingComponent, _root, 0);
    this.startDate = startDate;
    this.titleInput = titleInput;
    this.subtitleInput = subtitleInput;
    this.endDate = endDate;
    this.noteInput = noteInput;
  }
}
