package com.ralvolia.api.weather

import com.ralvolia.api.weather.model.Current
import com.ralvolia.api.weather.model.Geocode
import com.ralvolia.api.weather.model.OneCall
import easy.launcher.EmptySlot
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The weather service: current conditions, forecasts and the place at a position. */
interface WeatherApis {

    @GET("weather")
    suspend fun current(@Query("lat") lat: Double, @Query("lon") lon: Double, @Query("units") units: String): Current

    @GET("onecall")
    suspend fun oneCall(@Query("lat") lat: Double, @Query("lon") lon: Double, @Query("units") units: String): OneCall

    @GET("geocode/reverse")
    suspend fun reverseGeocode(@Query("lat") lat: Double, @Query("lon") lon: Double): List<Geocode>

    companion object {
        /** The system property weather.api.url (such as http://localhost:8080/) points the service elsewhere. */
        fun getInstance(baseUrl: String, client: OkHttpClient): WeatherApis = EmptySlot.createApiService(
            client, System.getProperty("weather.api.url") ?: baseUrl, WeatherApis::class.java, GsonConverterFactory.create()
        )
    }
}
