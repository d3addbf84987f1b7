/*
 * Data-binding base class that holds five ContentTextLayout views, from primary text through
 * footer. Generated subclasses pass in the views they find in the inflated root.
 */
package easy.launcher;

import android.view.View;

import easy.launcher.qrscanner.view.ContentTextLayout;

public abstract class ContentTextLayoutsBinding extends androidx.databinding.ViewDataBinding {
   public final ContentTextLayout footerText;
   public final ContentTextLayout primaryText;
   public final ContentTextLayout quaternaryText;
   public final ContentTextLayout secondaryText;
   public final ContentTextLayout tertiaryText;

   public ContentTextLayoutsBinding(Marker7 bindingComponent, View root, ContentTextLayout primaryText,
		ContentTextLayout secondaryText, ContentTextLayout tertiaryText, ContentTextLayout quaternaryText, ContentTextLayout footerText) {

      // The 0 passed to ViewDataBinding is the count of observed local fields, so no fields are
      // tracked.
      super(bindingComponent, root, 0);
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.tertiaryText = tertiaryText;
      this.quaternaryText = quaternaryText;
      this.footerText = footerText;
   }
}
