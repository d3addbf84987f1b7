/*
 * Abstract data binding base that holds its layout's ContentInputLayout view for subclasses.
 */
package easy.launcher;

import android.view.View;

import easy.launcher.qrscanner.view.ContentInputLayout;

public abstract class ContentInputBinding3 extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final ContentInputLayout contentInput;

    public ContentInputBinding3(Marker7 marker7, View view, ContentInputLayout contentInputLayout) {
        // Declares zero observable local fields to ViewDataBinding.
        super(marker7, view, 0);
        this.contentInput = contentInputLayout;
    }
}
