package easy.launcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * The news topics the user added to the alternate search screen; the screen adds and removes them.
 */
class ManageTopicsViewModel(private val userPreferences: UserPreferences) : ViewModel() {

    val topics: LiveData<List<String>> get() = userPreferences.userTopics

    /** Surrounding blanks are dropped; a blank or already listed topic is not added again. */
    fun addTopic(topic: String) {
        val name = topic.trim()
        val current = topics.value.orEmpty()
        if (name.isNotEmpty() && name !in current) userPreferences.setUserTopics(current + name)
    }

    fun removeTopic(topic: String) {
        userPreferences.setUserTopics(topics.value.orEmpty() - topic)
    }
}
