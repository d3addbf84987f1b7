package easy.launcher.workspace.widget.hotseat

import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Counts each app's unread notifications for the hotseat's badges, once the user has given the
 * app notification access.
 */
class NotificationBadgeService : NotificationListenerService() {

    override fun onListenerConnected() {
        recount()
    }

    override fun onListenerDisconnected() {
        counts.postValue(emptyMap())
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        recount()
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        recount()
    }

    /** Ongoing notifications and group summaries are not unread messages, so they don't count. */
    private fun recount() {
        val active = activeNotifications ?: emptyArray()
        counts.postValue(
            active.filter {
                it.notification.flags and (Notification.FLAG_ONGOING_EVENT or Notification.FLAG_GROUP_SUMMARY) == 0
            }.groupingBy { it.packageName }.eachCount(),
        )
    }

    companion object {
        private val counts = MutableLiveData<Map<String, Int>>(emptyMap())

        /** Unread notifications by package. */
        @JvmStatic
        val unreadCounts: LiveData<Map<String, Int>> get() = counts
    }
}
