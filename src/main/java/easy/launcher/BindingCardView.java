/*
 * A Material card view that builds a data binding lazily, ties it to the lifecycle owner found in
 * the view tree while attached, and recomputes its background translucency from a workspace
 * preference on each resume. On attach it adds itself as an observer of that owner's lifecycle and
 * makes the owner the binding's lifecycle owner. On detach it reverses both steps and forgets the
 * owner, so attach and detach must come in pairs. Subclasses supply the layout id through
 * getLayoutId.
 */
package easy.launcher;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.ralvolia.core.theme.ThemeAttrs;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BindingCardView extends MaterialCardView implements ActivityMarker {
    public final Lazy lazyBinding;
    private HasLifecycle observedLifecycle;

    public BindingCardView(Context context, AttributeSet attrs) {
        this(context, attrs, ThemeAttrs.workspaceContainerStyle);
    }

    public BindingCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kotlin lazy defers creating the binding until getBinding is first called, not at
        // construction.
        lazyBinding = LazyKt.lazy(new BindingLazyInitializer(2, context, this));
        // Registration is skipped in edit mode, so layout-editor previews run without it.
        if (!isInEditMode()) OnBackPressedRegistrar.register(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        HasLifecycle hasLifecycle = ViewTreeLifecycleOwner.get(this);
        // When the view tree has no lifecycle owner, nothing is observed and the binding keeps no
        // lifecycle owner.
        if (hasLifecycle != null) {
            hasLifecycle.getLifecycle().addObserver(this);
            getBinding().setLifecycleOwner(hasLifecycle);
            // The owner is kept so that detach removes the observer from the same lifecycle it was
            // added to.
            observedLifecycle = hasLifecycle;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // A null owner means attach found none, so there is nothing to undo.
        if (observedLifecycle != null) {
            observedLifecycle.getLifecycle().removeObserver(this);
            getBinding().setLifecycleOwner(null);
            observedLifecycle = null;
        }
        super.onDetachedFromWindow();
    }

    public abstract int getLayoutId();

    public final ViewDataBinding getBinding() {
        return (ViewDataBinding) lazyBinding.getValue();
    }

    @Override
    public void onResume(HasLifecycle owner) {
        WorkspacePreferences prefs = ContextExtensionsKt.workspacePreferences(getContext());
        float transparency = prefs.get("workspace_widget_transparency", prefs.transparencyDefault);
        // The preference is read as a percentage. For example, 0 gives alpha 255 (opaque), 40
        // gives (1 - 0.4) * 255 = 153, and 100 gives 0; the int cast truncates the fraction.
        int alpha = (int) ((1f - transparency / 100f) * 255f);
        setCardBackgroundColor(ColorUtils.setAlphaComponent(ThemeColors.getCardColor(getContext()), alpha));
    }
}
