package easy.launcher

import androidx.lifecycle.MutableLiveData
import com.ralvolia.core.google.model.TrendingSearchItem

/** The row of one trending topic: its title. */
class TopicViewModel(val topic: TrendingSearchItem) {
    val title = MutableLiveData(topic.title)
}
