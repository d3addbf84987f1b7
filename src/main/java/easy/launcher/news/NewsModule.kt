package easy.launcher.news

import easy.launcher.ApiResultCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The news API host; the system property news.api.host (such as http://127.0.0.1:8080/) points it
 * elsewhere.
 */
fun newsApiHost(): String = System.getProperty("news.api.host") ?: "https://news.apps-host.example/"

/** A Retrofit client for [baseUrl] with Gson and the ApiResult call adapter (the interim modules' APIs). */
fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .addCallAdapterFactory(ApiResultCallAdapterFactory())
    .addConverterFactory(GsonConverterFactory.create())
    .build()
