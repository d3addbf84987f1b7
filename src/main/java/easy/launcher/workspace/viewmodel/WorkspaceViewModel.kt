package easy.launcher.workspace.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.api.news.NewsApis
import easy.launcher.CpaApi
import easy.launcher.NegativeOneUiModel
import easy.launcher.SponsoredRepository
import easy.launcher.UserPreferences
import easy.launcher.data.location.LocationService
import easy.launcher.data.potd.PhotoOfTheDayRepository
import easy.launcher.data.weather.WeatherDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The negative-one feed's sections: weather, photos of the day, news, sponsored posts and offers. */
class WorkspaceViewModel(
    application: Application,
    val locationService: LocationService,
    val weatherDataSource: WeatherDataSource,
    val newsApis: NewsApis,
    val userPreferences: UserPreferences,
    val photoOfTheDayRepository: PhotoOfTheDayRepository,
    val cpaApi2: CpaApi,
) : AndroidViewModel(application), KoinComponent {
    val sponsoredRepository: SponsoredRepository by inject()

    /** Every section starts empty (null) until the first refresh. */
    val uiState = MutableStateFlow(NegativeOneUiModel(null, null, null, null, null))

    /** Loads every section again. */
    fun refresh() = viewModelScope.refresh(this)

    /** Loads the weather section again. */
    fun refreshWeather() = viewModelScope.refreshWeather(this)
}
