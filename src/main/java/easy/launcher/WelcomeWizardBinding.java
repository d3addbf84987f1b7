/*
 * Holds the wizard screen's views, each looked up by id once in the constructor from a root that
 * must be a LinearLayout. The binding has no variables or observable fields, so every
 * ViewDataBinding hook does nothing, and callers work with the view fields directly.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/** Binding for layout activity_welcome_wizard: the wizard's pager, its buttons and page dots. */
public class WelcomeWizardBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final Toolbar toolbar;
    public final Button backButton;
    public final ViewPager viewPager;
    public final Button skipButton;
    public final LinearLayout dotsIndicator;
    public final Button nextButton;

    protected WelcomeWizardBinding(View root) {
        super(null, root, 0);
        this.container = (LinearLayout) root;
        // findViewById returns null for an id the layout lacks, so a missing view shows up here as
        // a null field rather than as an error.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.backButton = root.findViewById(R.id.back_button);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.skipButton = root.findViewById(R.id.skip_button);
        this.dotsIndicator = root.findViewById(R.id.dots_indicator);
        this.nextButton = root.findViewById(R.id.next_button);
    }

    @NonNull
    public static WelcomeWizardBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller has to place
        // the root itself, for example as the activity's content view.
        return new WelcomeWizardBinding(inflater.inflate(R.layout.activity_welcome_wizard, null, false));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
