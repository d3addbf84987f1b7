/*
 * Abstract data binding exposing one ContentTextLayout view, built by passing zero locally
 * observed fields to ViewDataBinding.
 */
package easy.launcher;

import android.view.View;

import easy.launcher.qrscanner.view.ContentTextLayout;

public abstract class ContentTextLayoutBinding2 extends androidx.databinding.ViewDataBinding {
  public final ContentTextLayout contentTextLayout;
  public ContentTextLayoutBinding2(Marker7 marker, View root, ContentTextLayout contentTextLayout) {
    super(marker, root, 0);
    this.contentTextLayout = contentTextLayout;
  }
}
