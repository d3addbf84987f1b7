/*
 * Looks up the device location, fetches weather for it, saves the current temperature as a whole
 * number in workspace preferences and refreshes the search bar notification. Any thrown exception
 * becomes a failed result. A missing location or temperature still succeeds, with nothing saved.
 */
package easy.launcher.weather.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import easy.launcher.SearchBarNotificationHelper
import easy.launcher.data.location.LocationService
import easy.launcher.data.weather.WeatherDataSource
import easy.launcher.workspacePreferences
import kotlin.math.roundToInt

class CurrentTemperatureWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val locationService: LocationService,
    private val weatherService: WeatherDataSource
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        return runCatching {

            val geoResult = locationService.getLocation(102)

            geoResult?.let {

                // Only the second element of the returned pair is read. A null pair or null
                // temperature skips the save.
                val cur = weatherService.getWeather(geoResult.latitude, geoResult.longitude)?.second

                cur?.main?.temp?.let {
                    // roundToInt rounds ties upward, so 21.5 becomes 22. A NaN temperature throws
                    // and ends as failure.
                    applicationContext.workspacePreferences().saveTemperature(it.roundToInt())
                    SearchBarNotificationHelper.update(applicationContext)
                }
            }
            Result.success()
        }.getOrDefault(Result.failure())
    }
}
