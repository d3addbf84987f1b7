/*
 * Function that maps a dynamic-icons flag to a LiveData of weather conditions loaded from the
 * location weather repository.
 */
package easy.launcher.data.weather;

import androidx.lifecycle.CoroutineLiveDataKt;

import easy.launcher.LocationWeatherRepository;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;

public final class WeatherConditionsLoader implements Function1 {

    public final LocationWeatherRepository repository;

    public WeatherConditionsLoader(LocationWeatherRepository locationWeatherRepository) {
        this.repository = locationWeatherRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean dynamicIcons = (Boolean) obj;
        // The load block runs on the IO dispatcher while the LiveData is observed, and is
        // cancelled once it has had no active observers for the default timeout.
        return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new WeatherConditionsLoad(dynamicIcons, this.repository, null));
    }
}
