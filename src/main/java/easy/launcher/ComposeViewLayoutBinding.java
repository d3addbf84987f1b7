package easy.launcher;

import android.view.View;
import androidx.compose.ui.platform.ComposeView;

/**
 * The binding of the `compose_view` layout: one Compose view and no variables.
 */
public abstract class ComposeViewLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final ComposeView composeView;

    public ComposeViewLayoutBinding(Marker7 bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, 0);
        this.composeView = composeView;
    }
}
