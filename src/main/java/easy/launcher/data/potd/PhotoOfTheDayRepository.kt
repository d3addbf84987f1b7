package easy.launcher.data.potd

import android.app.Application
import com.ralvolia.api.launcher.LauncherApis
import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay

/** Fetches the photos of the day from the launcher API. */
class PhotoOfTheDayRepository(val application: Application, private val apis: LauncherApis) {
    suspend fun getPhotos(page: Int?): List<PhotoOfTheDay> = apis.photosOfTheDay(page)
}
