package com.ralvolia.api.location

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The location service (its places are LocationResult). */
interface LocationApis {
    companion object {
        /** The system property location.api.url (such as http://localhost:8080/) points the service elsewhere. */
        fun getInstance(baseUrl: String, client: OkHttpClient): LocationApis = Retrofit.Builder()
            .baseUrl(System.getProperty("location.api.url") ?: baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LocationApis::class.java)
    }
}
