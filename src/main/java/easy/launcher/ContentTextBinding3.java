/*
 * Data-binding base holding two ContentTextLayout views given at construction; the super call
 * declares zero locally observed fields.
 */
package easy.launcher;

import android.view.View;

import easy.launcher.qrscanner.view.ContentTextLayout;

public abstract class ContentTextBinding3 extends androidx.databinding.ViewDataBinding {

    public final ContentTextLayout primaryText;
    public final ContentTextLayout secondaryText;

    public ContentTextBinding3(Marker7 marker7, View view, ContentTextLayout primaryText, ContentTextLayout secondaryText) {
        super(marker7, view, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
