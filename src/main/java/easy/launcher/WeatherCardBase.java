/*
 * Holds the weather card's views, which a subclass finds and hands to the constructor, plus three
 * untyped variable slots. The bindings themselves and the variable setters are left to the
 * subclass.
 */
package easy.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views and variables of weather_card's binding (item 15, handler 14, position 16). */
public abstract class WeatherCardBase extends ViewDataBinding {
    public final ImageView weatherIcon;
    public final TextView temperatureText;
    public final TextView weatherDescription;
    /**
     * item, handler and position are plain Object fields with no dirty bit, so assigning one does
     * not by itself request a rebind.
     */
    public Object item;
    public Object handler;
    public Object position;

    protected WeatherCardBase(DataBindingComponent bindingComponent, View root, ImageView weatherIcon,
            TextView temperatureText, TextView weatherDescription) {
        super(bindingComponent, root, 0);
        this.weatherIcon = weatherIcon;
        this.temperatureText = temperatureText;
        this.weatherDescription = weatherDescription;
    }
}
