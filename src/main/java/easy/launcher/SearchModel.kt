package easy.launcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.ralvolia.core.search.data.repository.SearchRepository

/** The targeted articles of the search screen, else the sponsored ones (AppModuleFactory kind 0). */
class SearchModel(val repository: SearchRepository) : ViewModel() {

    val articles = SearchRepository.getTargetedOrSponsoredArticles(repository).asLiveData()
}
