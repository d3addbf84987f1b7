package com.ralvolia.api.launcher

import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay
import retrofit2.http.GET
import retrofit2.http.Query

/** The launcher's web API (Retrofit). */
interface LauncherApis {
    /** The photos of the day, newest first; page null is the first page. */
    @GET("potd")
    suspend fun photosOfTheDay(@Query("page") page: Int?): List<PhotoOfTheDay>
}
