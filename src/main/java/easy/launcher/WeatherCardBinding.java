/*
 * Binds a weather card layout to a WeatherCardItem. setVariable stores the item, the click handler
 * or the position, sets a dirty bit and requests a rebind. executeBindings later reads and clears
 * those bits under the object's lock and writes the temperature, icon and description into the
 * views. Bit 1 marks the item, 2 the handler, 4 the position and 8 a full invalidate. Only bits 1
 * and 8 change views, because the handler and the position are read at click time, and the
 * constructor triggers the full invalidate that installs the click listener.
 */
package easy.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvolia.api.weather.model.Current;
import com.ralvolia.api.weather.model.Main;
import com.ralvolia.api.weather.model.Weather;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;

public final class WeatherCardBinding extends WeatherCardBase
   implements ClickCallback {
   /**
    * Maps the card background view id to binding slot 4 for mapBindings.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;
   public final MaterialCardView card;
   public final ClickListener clickListener;

   static {
      viewIdMap.put(ViewIds.action_card_bg, 4);
   }

   public WeatherCardBinding(View root) {
      // mapBindings fills 5 slots: 0 is the card, 1 to 3 go to the superclass views, and 4 is the
      // background mapped by viewIdMap.
      this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdMap));
   }

   private WeatherCardBinding(View root, Object[] bindings) {
      super(null, root, (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
      // All bits are set here until invalidateAll below narrows them to 8.
      this.dirtyFlags = -1L;
      this.weatherIcon.setTag(null);
      this.weatherDescription.setTag(null);
      ((TextView)this.temperatureText).setTag(null);
      this.card = (MaterialCardView)bindings[0];
      this.card.setTag(null);
      this.setRootTag(root);
      // Created once and reused; executeBindings attaches it to the card when bit 8 is set.
      this.clickListener = new ClickListener(this, 1, 2);
      this.invalidateAll();
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      // Handler, position and item are read at click time, so the latest setVariable values apply
      // without a rebind; position stays null if it was never set.
      CardClickHandler clickHandler = (CardClickHandler)this.handler;
      Integer cardPosition = (Integer)this.position;
      WeatherCardItem cardItem = (WeatherCardItem)this.item;
      // With no handler set, the click is ignored.
      if (clickHandler != null) {
         clickHandler.onCardClick(view, cardItem, cardPosition);
      }

   }

   @Override
   public final void executeBindings() {
      long flags;
      // The flags are read and cleared together under the lock, so a setVariable during binding
      // sets bits for the next pass and is not lost.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      WeatherCardItem cardItem = (WeatherCardItem)this.item;
      // 9 = 1 | 8, so the views refresh when the item changed or after invalidateAll.
      long itemFlags = 9L & flags;
      Drawable icon = null;
      String description = null;
      String temperatureLabel;
      String descriptionLabel;
      // If the item is null, the labels and icon stay null and the views are cleared.
      if (itemFlags != 0L && cardItem != null) {
         Current current = cardItem.current;
         Main main;
         Double temp;
         Object temperature;
         // Any missing link gives '-', so the label reads '-°'; otherwise 21.6, for example,
         // rounds to 22 and reads '22°'.
         if (current == null || (main = current.getMain()) == null || (temp = main.getTemp()) == null
               || (temperature = Integer.valueOf(MathKt.roundToInt(temp.doubleValue())).toString()) == null) {
            temperature = '-';
         }

         temperatureLabel = temperature + "\u00b0";
         Context context = this.getRoot().getContext();
         Current iconCurrent = cardItem.current;
         ArrayList<Weather> weatherList;
         Weather firstWeather;
         // Only the first entry of the weather list picks the icon.
         if (iconCurrent != null && (weatherList = iconCurrent.getWeather()) != null
               && (firstWeather = CollectionsKt.firstOrNull(weatherList)) != null) {
            firstWeather.getId();
            String iconCode = firstWeather.getIcon();
            // The map is rebuilt on every binding; an icon code not in it, including null, falls
            // back to the ic_owm_04d drawable.
            icon = ContextCompat.getDrawable(context, (Integer)MapsKt.mapOf(TuplesKt.to("01d", DrawableIds.ic_owm_01d), TuplesKt.to("01n", DrawableIds.ic_owm_01n), TuplesKt.to("02d", DrawableIds.ic_owm_02d), TuplesKt.to("02n", DrawableIds.ic_owm_02n), TuplesKt.to("03d", DrawableIds.ic_owm_03d), TuplesKt.to("03n", DrawableIds.ic_owm_03n), TuplesKt.to("04d", DrawableIds.ic_owm_04d), TuplesKt.to("04n", DrawableIds.ic_owm_04n), TuplesKt.to("09d", DrawableIds.ic_owm_09d), TuplesKt.to("09n", DrawableIds.ic_owm_09n), TuplesKt.to("10d", DrawableIds.ic_owm_10d), TuplesKt.to("10n", DrawableIds.ic_owm_10n), TuplesKt.to("11d", DrawableIds.ic_owm_11d), TuplesKt.to("11n", DrawableIds.ic_owm_11n), TuplesKt.to("13d", DrawableIds.ic_owm_13d), TuplesKt.to("13n", DrawableIds.ic_owm_13n), TuplesKt.to("50d", DrawableIds.ic_owm_50d), TuplesKt.to("50n", DrawableIds.ic_owm_50n)).getOrDefault(iconCode, DrawableIds.ic_owm_04d));
         } else {
            // No weather entry gives a null drawable, which clears the image.
            icon = null;
         }

         Current descriptionCurrent = cardItem.current;
         if (descriptionCurrent != null) {
            ArrayList<Weather> descriptionWeather = descriptionCurrent.getWeather();
            if (descriptionWeather != null) {
               Weather weather = CollectionsKt.firstOrNull(descriptionWeather);
               if (weather != null) {
                  String rawDescription = weather.getDescription();
                  if (rawDescription != null) {
                     description = SimpleNameFormatter.format(rawDescription);
                  }
               }
            }
         }

         // A missing description shows as empty text rather than null.
         descriptionLabel = description == null ? "" : description;
      } else {
         descriptionLabel = null;
         temperatureLabel = null;
      }

      if (itemFlags != 0L) {
         this.weatherIcon.setImageDrawable(icon);
         TextViewBindingAdapter.setText(this.weatherDescription, descriptionLabel);
         TextViewBindingAdapter.setText((TextView)this.temperatureText, temperatureLabel);
      }

      // The listener is attached only when bit 8 is set, so after invalidateAll and not on every
      // item change.
      if ((flags & 8L) != 0L) {
         this.card.setOnClickListener(this.clickListener);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Any nonzero bit means a rebind is still owed.
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // This overwrites rather than ORs, so pending bits 1, 2 and 4 are dropped; the item mask
         // 9 still refreshes the views.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, so a field change never triggers a rebind.
      return false;
   }

   @Override
   public final boolean setVariable(int fieldId, Object value) {
      // Field id 15 is the item, 14 the handler and 16 the position; any other id returns false,
      // telling the caller the variable isn't bound here.
      if (15 == fieldId) {
         this.item = (WeatherCardItem)value;
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(15);
         super.requestRebind();
         return true;
      } else if (14 == fieldId) {
         this.handler = (CardClickHandler)value;
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(14);
         super.requestRebind();
         return true;
      } else if (16 == fieldId) {
         this.position = (Integer)value;
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(16);
         super.requestRebind();
         return true;
      } else {
         return false;
      }
   }
}
