package easy.launcher

import com.ralvolia.feature.wallpapers.data.model.WallpaperPage
import retrofit2.http.GET
import retrofit2.http.Query

/** The wallpaper catalogue service (base URL set where the Retrofit proxy is built). */
interface WallpaperApi {
    @GET("list")
    suspend fun wallpapers(@Query("page") page: Int): WallpaperPage
}
