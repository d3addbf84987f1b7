/*
 * Data-binding base class that exposes the ContentInputLayout of the bound view to its subclasses.
 */
package easy.launcher;

import android.view.View;

import easy.launcher.qrscanner.view.ContentInputLayout;

public abstract class ContentInputBinding extends androidx.databinding.ViewDataBinding {
    public final ContentInputLayout contentInput;

    public ContentInputBinding(Marker7 bindingComponent, View view, ContentInputLayout contentInputLayout) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, view, 0);
        this.contentInput = contentInputLayout;
    }

    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
    }
}
