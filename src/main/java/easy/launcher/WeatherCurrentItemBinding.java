/*
 * Binds one current-weather item to its four views. setItem, or setVariable with id 15, marks a
 * dirty bit and requests a rebind. executeBindings then reads and clears the bits under the lock
 * and fills the texts and the icon. The constructor calls invalidateAll, so the first binding pass
 * is queued before any item exists, and that pass returns at once while the item is null.
 */
package easy.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvolia.api.weather.model.Current;
import com.ralvolia.api.weather.model.Main;
import com.ralvolia.api.weather.model.Weather;

import java.util.List;

/**
 * Binding of activity_weather_main_current: the current conditions of the item (variable 15).
 */
public final class WeatherCurrentItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView temperature;
    public final TextView description;
    public final TextView feelsLike;
    public WeatherCurrentItem mItem;
    /** Dirty bits: 1 item, 2 full rebind. */
    public long mDirtyFlags = -1;

    public WeatherCurrentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.icon = root.findViewById(R.id.weather_current_icon);
        this.temperature = root.findViewById(R.id.weather_current_temperature);
        this.description = root.findViewById(R.id.weather_current_description);
        this.feelsLike = root.findViewById(R.id.weather_current_feels_like);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(WeatherCurrentItem item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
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
        // Only variable id 15 is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable. A value of the wrong type passed with id 15 throws
        // ClassCastException.
        if (variableId == 15) {
            setItem((WeatherCurrentItem) variable);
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
        WeatherCurrentItem item = this.mItem;
        // Either bit triggers a full refresh: flags of 1 (a new item) or 2 (invalidateAll) both
        // give a non-zero flags & 3. With a null item the views keep their old content, although
        // the flags are already cleared.
        if ((dirtyFlags & 3) == 0 || item == null) {
            return;
        }
        Current current = item.getWeather().getCurrent();
        Main main = current != null ? current.getMain() : null;
        List<Weather> conditions = current != null ? current.getWeather() : null;
        // Only the first condition drives the description and the icon. An empty or missing list
        // counts as no condition, which gives an empty description and the default icon.
        Weather condition = conditions != null && !conditions.isEmpty() ? conditions.get(0) : null;
        // A missing reading shows as "-°"; 21.6 shows as "22°".
        this.temperature.setText(WeatherTexts.degrees(main != null ? main.getTemp() : null));
        this.description.setText(condition != null && condition.getDescription() != null
                ? SimpleNameFormatter.format(condition.getDescription()) : "");
        this.feelsLike.setText(getRoot().getContext().getString(R.string.weather_feels_like,
                WeatherTexts.degrees(main != null ? main.getFeelsLike() : null)));
        this.icon.setImageResource(WeatherIconUtils.iconRes(getRoot().getContext(), condition != null ? condition.getIcon() : null));
    }
}
