package easy.launcher.data.potd

import android.app.Application
import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/** The photos of the day the feed shows, loaded again on each refresh. */
class PotdRepository(val application: Application, private val repository: PhotoOfTheDayRepository) {
    private val refreshCount = MutableStateFlow(0)

    /** How many times the photos were asked for again; its first value is 0. */
    val refreshes: StateFlow<Int> = refreshCount

    @OptIn(ExperimentalCoroutinesApi::class)
    val photos: Flow<List<PhotoOfTheDay>> = refreshCount.flatMapLatest { flow { emit(repository.getPhotos(null)) } }

    fun refresh() {
        refreshCount.value++
    }
}
