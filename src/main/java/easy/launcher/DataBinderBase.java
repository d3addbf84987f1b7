/*
 * Holds the views and variables of the weather clock layout for a binding subclass. The
 * constructor only stores the views it is given, and handler and text are plain fields that
 * request no rebind when set. The 0 passed to the superclass means the binding observes no fields.
 */
package easy.launcher;

import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** The views and variables of weather_clock's binding (handler 13, text 18). */
public abstract class DataBinderBase extends ViewDataBinding {
    public final TextClock hourClock;
    public final TextClock ampmClock;
    public final TextView locationView;
    public final MaterialCardView cardView1;
    public final MaterialCardView cardView2;
    public final MaterialTextView tempView;
    public HomeNavigator handler;
    public String text;

    protected DataBinderBase(Object bindingComponent, View root, TextClock hourClock, TextClock ampmClock,
            TextView locationView, MaterialCardView cardView1, MaterialCardView cardView2, MaterialTextView tempView) {
        super(bindingComponent, root, 0);
        this.hourClock = hourClock;
        this.ampmClock = ampmClock;
        this.locationView = locationView;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.tempView = tempView;
    }
}
