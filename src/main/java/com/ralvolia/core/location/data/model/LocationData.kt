/*
 * Holds one place with its coordinates and an id built from its names.
 */
package com.ralvolia.core.location.data.model

data class LocationData (
        val id: String,
        val locality: String,
        val adminArea: String?,
        val countryCode: String?,
        val lat: Double,
        val lon: Double
) {
    companion object {
        /**
         * Joins the parts with underscores, and a null state or country shows as "null": ("Oslo",
         * null, "NO") gives "Oslo_null_NO". A null name gives null.
         */
        fun getLocationId(name: String?, state: String?, country: String?): String? {
            return name?.let {
                it + "_" + state + "_" + country
            }
        }
    }
}
