package easy.launcher.weather.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import easy.launcher.ConditionsNotificationHelper
import easy.launcher.data.location.LocationService
import easy.launcher.data.weather.WeatherDataSource

/** Refreshes the current conditions notification with the weather where the device is. */
class CurrentConditionsNotificationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val locationService: LocationService,
    private val weatherDataSource: WeatherDataSource,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        if (!ConditionsNotificationHelper.isEnabled(applicationContext)) return Result.success()
        // Without a position or an answer the notification keeps what it showed; the next run tries again.
        val location = locationService.getLocation(104) ?: return Result.success()
        val (place, current) = weatherDataSource.getWeather(location.latitude, location.longitude)
            ?: return Result.success()
        ConditionsNotificationHelper.show(applicationContext, place, current)
        return Result.success()
    }
}
