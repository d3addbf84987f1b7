package easy.launcher

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The user's content preferences, kept for the screens that read them. */
class UserPreferences(val context: Context) {

    private val preferences = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

    private val topics = MutableLiveData(
        preferences.getString(USER_TOPICS, null)?.split('\n')?.filter { it.isNotEmpty() }.orEmpty()
    )

    /** The news topics the user added (ManageTopicsActivity), in the order added. */
    val userTopics: LiveData<List<String>> get() = topics

    fun setUserTopics(userTopics: List<String>) {
        preferences.edit().putString(USER_TOPICS, userTopics.joinToString("\n")).apply()
        topics.value = userTopics
    }

    private companion object {
        const val USER_TOPICS = "user_topics"
    }
}
