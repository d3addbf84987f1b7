package com.ralvolia.api.location

import easy.launcher.EmptySlot
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

/** The location service (its places are LocationResult). */
interface LocationApis {
    companion object {
        /** The system property location.api.url (such as http://localhost:8080/) points the service elsewhere. */
        fun getInstance(baseUrl: String, client: OkHttpClient): LocationApis = EmptySlot.createApiService(
            client, System.getProperty("location.api.url") ?: baseUrl, LocationApis::class.java, GsonConverterFactory.create()
        )
    }
}
