package easy.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view between the Compose view and the tabs that `TabbedComposeBinding` binds; it holds the
 * tab's content.
 */
public class ContentHolder extends FrameLayout {
    public ContentHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
