package easy.launcher

import android.content.Context
import java.util.Locale

/** Names and icons of the weather: US state abbreviations, country names and condition icons. */
object WeatherIconUtils {
    /** US state name to its postal abbreviation. */
    @JvmField
    val stateAbbreviations: Map<String, String> = mapOf(
        "Alabama" to "AL", "Alaska" to "AK", "Arizona" to "AZ", "Arkansas" to "AR", "California" to "CA",
        "Colorado" to "CO", "Connecticut" to "CT", "Delaware" to "DE", "District of Columbia" to "DC",
        "Florida" to "FL", "Georgia" to "GA", "Hawaii" to "HI", "Idaho" to "ID", "Illinois" to "IL",
        "Indiana" to "IN", "Iowa" to "IA", "Kansas" to "KS", "Kentucky" to "KY", "Louisiana" to "LA",
        "Maine" to "ME", "Maryland" to "MD", "Massachusetts" to "MA", "Michigan" to "MI", "Minnesota" to "MN",
        "Mississippi" to "MS", "Missouri" to "MO", "Montana" to "MT", "Nebraska" to "NE", "Nevada" to "NV",
        "New Hampshire" to "NH", "New Jersey" to "NJ", "New Mexico" to "NM", "New York" to "NY",
        "North Carolina" to "NC", "North Dakota" to "ND", "Ohio" to "OH", "Oklahoma" to "OK", "Oregon" to "OR",
        "Pennsylvania" to "PA", "Rhode Island" to "RI", "South Carolina" to "SC", "South Dakota" to "SD",
        "Tennessee" to "TN", "Texas" to "TX", "Utah" to "UT", "Vermont" to "VT", "Virginia" to "VA",
        "Washington" to "WA", "West Virginia" to "WV", "Wisconsin" to "WI", "Wyoming" to "WY",
    )

    /** US postal abbreviation to the state's name. */
    @JvmField
    val stateNames: Map<String, String> = stateAbbreviations.entries.associate { (name, abbreviation) -> abbreviation to name }

    /** ISO country code to the country's English name. */
    @JvmField
    val countryMap: Map<String, String> = Locale.getISOCountries().associateWith { Locale("", it).getDisplayCountry(Locale.ENGLISH) }

    /** A US state as its abbreviation ("New York" gives "NY"); any other state as it is. */
    @JvmStatic
    fun formatState(state: String?): String? = state?.let { stateAbbreviations[it] ?: it }

    /** A country code as its name ("FR" gives "France"); anything else as it is. */
    @JvmStatic
    fun formatCountry(country: String?): String? = country?.let { countryMap[it.uppercase(Locale.ROOT)] ?: it }

    /** The drawable of a condition icon code ("04d"); the overcast one for an unknown or missing code. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun iconRes(context: Context, icon: String?): Int = icons[icon] ?: DrawableIds.ic_owm_04d

    private val icons = mapOf(
        "01d" to DrawableIds.ic_owm_01d, "01n" to DrawableIds.ic_owm_01n, "02d" to DrawableIds.ic_owm_02d,
        "02n" to DrawableIds.ic_owm_02n, "03d" to DrawableIds.ic_owm_03d, "03n" to DrawableIds.ic_owm_03n,
        "04d" to DrawableIds.ic_owm_04d, "04n" to DrawableIds.ic_owm_04n, "09d" to DrawableIds.ic_owm_09d,
        "09n" to DrawableIds.ic_owm_09n, "10d" to DrawableIds.ic_owm_10d, "10n" to DrawableIds.ic_owm_10n,
        "11d" to DrawableIds.ic_owm_11d, "11n" to DrawableIds.ic_owm_11n, "13d" to DrawableIds.ic_owm_13d,
        "13n" to DrawableIds.ic_owm_13n, "50d" to DrawableIds.ic_owm_50d, "50n" to DrawableIds.ic_owm_50n,
    )
}
