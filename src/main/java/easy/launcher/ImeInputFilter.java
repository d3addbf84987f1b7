/*
 * An InputFilter that runs typed text through the Tracer singleton when its load state is 1. In
 * states 0 and 3 it registers a callback, created once and then reused, and passes the text on
 * unchanged.
 */
package easy.launcher;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class ImeInputFilter implements InputFilter {
    public FilterInitCallback initCallback;
    public final TextView textView;

    public ImeInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        TextView textView = this.textView;
        // Layout preview returns the input unchanged.
        if (textView.isInEditMode()) {
            return charSequence;
        }
        int loadState = Tracer.get().getLoadState();
        if (loadState != 0) {
            if (loadState == 1) {
                // Processing is skipped for a null source, and for a full replacement of empty
                // text by the view's own current text.
                if ((dend != 0 || dstart != 0 || dest.length() != 0 || charSequence != textView.getText()) && charSequence != null) {
                    if (start != 0 || end != charSequence.length()) {
                        charSequence = charSequence.subSequence(start, end);
                    }
                    charSequence = Tracer.get().process(charSequence, 0, charSequence.length(), 0);
                }
                return charSequence;
            }
            // States other than 0, 1 and 3 pass text through untouched; 0 and 3 fall through to
            // registration.
            if (loadState != 3) {
                return charSequence;
            }
        }
        Tracer tracer = Tracer.get();
        if (this.initCallback == null) {
            this.initCallback = new FilterInitCallback(textView, this);
        }
        tracer.registerInitCallback(this.initCallback);
        return charSequence;
    }
}
