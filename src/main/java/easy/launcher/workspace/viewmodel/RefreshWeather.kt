/*
 * Refreshes only the weather section: it marks weather as loading while keeping its last card,
 * then fetches on the IO dispatcher and writes the result back, leaving the other sections
 * untouched.
 */
package easy.launcher.workspace.viewmodel

import easy.launcher.DefaultImage
import easy.launcher.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun CoroutineScope.refreshWeather(viewModel: WorkspaceViewModel) {
    viewModel.uiState.value = viewModel.uiState.value.copy(
        weather = LoadingState(viewModel.uiState.value.weather.dataOrNull<DefaultImage>())
    )

    launch {
        val weather = withContext(Dispatchers.IO) { viewModel.fetchWeatherConditions() }
        viewModel.uiState.value = viewModel.uiState.value.copy(weather = weather)
    }
}
