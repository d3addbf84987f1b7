/*
 * Turns a location search result into a list row with a fixed location icon. The title is the
 * result's name, or "---" when the name is null. The subtitle joins the first area name and the
 * formatted country name with a comma.
 */
package easy.launcher;

import com.ralvolia.api.location.model.LocationResult;

import java.util.Map;

public final class LocationItem extends ListItemBase {
    public final LocationResult location;
    public final String title;
    public final String subtitle;
    public final int iconRes;

    public LocationItem(final LocationResult location) {
        this.location = location;
        final String name = location.getName();
        this.title = (String)((name != null) ? name : "---");
        final StringBuilder sb = new StringBuilder();
        final String area1Name = location.getArea1Name();
        // Null and empty area names are both skipped, so the subtitle never starts with a
        // separator.
        if (area1Name != null && area1Name.length() > 0) {
            sb.append(location.getArea1Name());
        }
        final String countryName = location.getCountryName();
        if (countryName != null && countryName.length() > 0) {
            // The separator is added only when an area name precedes it. With area "A" and country
            // "B" the subtitle is "A, " plus the formatted "B". With only a country it is just the
            // formatted country, and with neither it is empty.
            if (sb.length() > 0) {
                sb.append(", ");
            }
            final Map countries = WeatherIconUtils.countryMap;
            sb.append(WeatherIconUtils.formatCountry(location.getCountryName()));
        }
        this.subtitle = sb.toString();
        this.iconRes = DrawableIds.ic_outline_location_on_24;
    }

    @Override
    public final int getIconRes() {
        return this.iconRes;
    }

    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }
}
