/*
 * Abstract data binding base that exposes the layout's two ContentTextLayout views as firstText
 * and secondText, in constructor order.
 */
package easy.launcher;

import android.view.View;

import easy.launcher.qrscanner.view.ContentTextLayout;

public abstract class ContentTextBinding extends androidx.databinding.ViewDataBinding {
    public final ContentTextLayout firstText;
    public final ContentTextLayout secondText;

    public ContentTextBinding(Marker7 marker7, View view, ContentTextLayout contentTextLayout, ContentTextLayout contentTextLayout2) {
        // Declares zero observable local fields to ViewDataBinding.
        super(marker7, view, 0);
        this.firstText = contentTextLayout;
        this.secondText = contentTextLayout2;
    }
}
