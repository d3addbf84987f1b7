/*
 * Binds the clock and weather header. setVariable stores a navigator and a location string, each
 * with a dirty bit. executeBindings consumes the bits: it attaches four click listeners on the
 * initial bind and sets the location text and its visibility. Each listener carries an id from 1
 * to 4, and onClick switches on that id to open the clock, calendar or weather details through the
 * navigator. onClick does nothing while no navigator is set.
 */
package easy.launcher;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for the clock and weather header.
 */
public final class WeatherClockBinding extends DataBinderBase implements ClickHandler {

    /**
     * Lists views that have no binding expression, in slots 7 to 13 of the array from mapBindings:
     * hour, am/pm, location, conditions, temperature, feels-like, icon.
     */
    public static final SparseIntArray viewIdMap;
    public final ClickListener calendarHeaderListener;
    public final ClickListener calendarListener;
    public final ClickListener clockListener;
    public final ClickListener weatherListener;
    public long pendingFlags;
    public final ConstraintLayout rootLayout;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.time_hour, 7);
        viewIdMap.put(ViewIds.time_ampm, 8);
        viewIdMap.put(ViewIds.weather_location, 9);
        viewIdMap.put(ViewIds.weather_conditions, 10);
        viewIdMap.put(ViewIds.weather_temperature, 11);
        viewIdMap.put(ViewIds.weather_feels_like, 12);
        viewIdMap.put(ViewIds.weather_icon, 13);
    }

    /**
     * mapBindings receives the layout's root views and fills a 14-slot array. Slot 0 is the root
     * ConstraintLayout and slots 1 to 6 go to the base class.
     */
    public WeatherClockBinding(View[] view) {
        this(view,
                ViewDataBinding.mapBindings(null, view, 14, null, viewIdMap)
        );
    }

    private WeatherClockBinding(View[] view, Object[] objArr) {
        super(null, view[0],
                (TextClock) objArr[1],
                (TextClock) objArr[2],
                (TextView) objArr[3],
                (MaterialCardView) objArr[4],
                (MaterialCardView) objArr[6],
                (MaterialTextView) objArr[5]
        );
        // -1 marks every bit dirty until invalidateAll below narrows it to bit 4.
        this.pendingFlags = -1L;
        TextClock timeAmpm = (TextClock) objArr[8];
        TextClock timeHour = (TextClock) objArr[7];
        TextView weatherConditions = (TextView) objArr[10];
        TextView weatherFeelsLike = (TextView) objArr[12];
        ImageView weatherIcon = (ImageView) objArr[13];
        TextView weatherLocation = (TextView) objArr[9];
        TextView weatherTemperature = (TextView) objArr[11];
        this.hourClock.setTag(null);
        this.ampmClock.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.locationView.setTag(null);
        this.cardView1.setTag(null);
        this.cardView2.setTag(null);
        this.tempView.setTag(null);
        setRootTag(view);
        // The id passed to each listener selects the target in onClick: 1 clock, 2 and 3 calendar,
        // 4 weather details.
        this.calendarHeaderListener = new ClickListener(this, 2, 1);
        this.calendarListener = new ClickListener(this, 3, 1);
        this.clockListener = new ClickListener(this, 1, 1);
        this.weatherListener = new ClickListener(this, 4, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the initial-bind bit. Only this bit makes executeBindings attach the click
            // listeners.
            this.pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object value, int i1) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // Id 13 stores the navigator with bit 1, and id 18 stores the location text with bit 2.
        // Other ids return false.
        if (13 == id) {
            this.handler = (HomeNavigator) value;
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
            return true;
        } else if (18 != id) {
            return false;
        } else {
            this.text = (String) value;
            synchronized (this) {
                this.pendingFlags |= 2L;
            }
            notifyPropertyChanged(18);
            super.requestRebind();
            return true;
        }
    }

    @Override
    public final void onClick(int id, View view) {
        // The handler is read at click time, so a navigator set after binding takes effect without
        // a rebind. Ids outside 1–4 fall through the switch with no effect.
        switch (id) {
            case 1:
                HomeNavigator navigator = (HomeNavigator) this.handler;
                if (navigator != null) {
                    navigator.onStartClockActivity(view);
                    break;
                }
                break;
            case 2:
                HomeNavigator handler = (HomeNavigator) this.handler;
                if (handler != null) {
                    handler.onStartCalendarActivity(view);
                    break;
                }
                break;
            case 3:
                HomeNavigator homeNavigator = (HomeNavigator) this.handler;
                if (homeNavigator != null) {
                    homeNavigator.onStartCalendarActivity(view);
                    break;
                }
                break;
            case 4:
                HomeNavigator eventHandler = (HomeNavigator) this.handler;
                if (eventHandler != null) {
                    eventHandler.onStartWeatherDetailsActivity(view);
                    break;
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        int viewVisibility;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        String weatherLocation = (String) this.text;
        // Mask 6 picks the text bit (2) and the initial-bind bit (4). A change to the navigator
        // alone (bit 1) updates nothing here.
        long j2 = j & 6;
        if (j2 != 0) {
            viewVisibility = 0;
            boolean isLocationNotNull = weatherLocation != null;
            if (j2 != 0) {
                if (isLocationNotNull) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            if (!isLocationNotNull) {
                // A null location hides the view but keeps its space (4 is View.INVISIBLE). Any
                // non-null string, even an empty one, leaves it visible (0).
                viewVisibility = 4;
            }
        } else {
            viewVisibility = 0;
        }
        if ((j & 4) != 0) {
            // Actual wiring: tapping hourClock opens the calendar (id 2), ampmClock the calendar
            // (id 3), the root layout the clock (id 1), and tempView the weather details (id 4).
            this.hourClock.setOnClickListener(this.calendarHeaderListener);
            this.ampmClock.setOnClickListener(this.calendarListener);
            this.rootLayout.setOnClickListener(this.clockListener);
            this.tempView.setOnClickListener(this.weatherListener);
        }
        if ((j & 6) != 0) {
            // Text and visibility are applied together, so a null location gives an empty,
            // invisible view.
            TextViewBindingAdapter.setText(this.locationView, weatherLocation);
            this.locationView.setVisibility(viewVisibility);
        }
    }
}
