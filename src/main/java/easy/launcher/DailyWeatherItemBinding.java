/*
 * Binds one forecast day. setItem stores the item, sets dirty bit 1 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and fills in the day name, chance
 * of rain, temperature range and icon from the item's daily forecast. The flags start at -1, so
 * every bit is set before the first bind.
 */
package easy.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvolia.api.weather.model.OneCall;
import com.ralvolia.api.weather.model.Weather;

import java.util.Date;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_weather_main_daily_item: one day of the forecast item (variable 15).
 */
public final class DailyWeatherItemBinding extends ViewDataBinding {
    public final TextView day;
    public final TextView chanceOfRain;
    public final ImageView icon;
    public final TextView temperatures;
    public DailyWeatherItem mItem;
    /** Dirty bits: 1 item, 2 full rebind. */
    public long mDirtyFlags = -1;

    public DailyWeatherItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.day = root.findViewById(R.id.weather_daily_day);
        this.chanceOfRain = root.findViewById(R.id.weather_daily_pop);
        this.icon = root.findViewById(R.id.weather_daily_icon);
        this.temperatures = root.findViewById(R.id.weather_daily_temperatures);
        // The layout tag is only needed for the mapper's check before construction. It is cleared
        // here, and setRootTag then links the root to this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(DailyWeatherItem item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // executeBindings runs later, so several sets within one frame are bound once.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 15) {
            setItem((DailyWeatherItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DailyWeatherItem item = this.mItem;
        // Mask 3 covers both bits. With no item, the pass draws nothing and leaves the views as
        // they were.
        if ((dirtyFlags & 3) == 0 || item == null) {
            return;
        }
        OneCall.Daily daily = item.getDaily();
        List<Weather> conditions = daily.getWeather();
        // Only the first weather condition picks the icon; a null or empty list gives a null icon
        // name.
        Weather condition = conditions != null && !conditions.isEmpty() ? conditions.get(0) : null;
        // The day's name in the item's format ("Monday"); the time is in seconds.
        this.day.setText(daily.getDt() != null ? item.getDayFormat().format(new Date(daily.getDt() * 1000L)) : "");
        // The chance of rain shows only when there is one: 0.3 gives "30%".
        Double pop = daily.getPop();
        this.chanceOfRain.setText(pop != null && pop > 0.0 ? Math.round(pop * 100) + "%" : "");
        this.temperatures.setText(WeatherTexts.degrees(daily.getMax()) + " / " + WeatherTexts.degrees(daily.getMin()));
        this.icon.setImageResource(WeatherIconUtils.iconRes(getRoot().getContext(), condition != null ? condition.getIcon() : null));
    }
}
