package easy.launcher;

import android.view.View;

import easy.launcher.qrscanner.view.ContentTextLayout;

/**
 * Binding of a location shown on the result screen: its latitude and longitude text layouts.
 */
public abstract class ContentTextLayoutBindingBase extends androidx.databinding.ViewDataBinding {
    public final ContentTextLayout latText;
    public final ContentTextLayout lonText;

    public ContentTextLayoutBindingBase(Marker7 bindingComponent, View root, ContentTextLayout latText, ContentTextLayout lonText) {
        super(bindingComponent, root, 0);
        this.latText = latText;
        this.lonText = lonText;
    }
}
