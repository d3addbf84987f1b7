/*
 * Drives one data message through the app's MessagingService and follows it to the screen. The
 * bundle carries a web_article topic and a uri. The posted notification is looked up by the uri's
 * hash as its id, and its content intent is used to start WebViewActivity so the loaded page can
 * be checked. The logged analytics events are then read for the category and id taken from the
 * uri's path. Providers are started and the notification permission granted before the message
 * arrives.
 */
package easy.launcher.search

import android.Manifest
import android.app.NotificationManager
import android.os.Bundle
import android.webkit.WebView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.ralvolia.core.push.fcm.MessagingService
import easy.launcher.AppStart
import easy.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebArticlePushTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun webArticlePushIsShownWithItsCategoryAndIdAndItsTapOpensTheArticle() {
        AppStart.startProviders()
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val uri = "https://articles.example/web/science/42"

        Robolectric.setupService(MessagingService::class.java).onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "sender-id")
            putString("google.message_id", "m1")
            putString("_ab", "true")
            putString("extra", "{\"topic\":\"web_article\"}")
            putString("t", "Title")
            putString("a", "Alert")
            putString("uri", uri)
        }))

        val shown = context.getSystemService(NotificationManager::class.java).activeNotifications
            .single { it.id == uri.hashCode() }.notification
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(WebViewActivity::class.java.name, tap.component!!.className)
        // The tap opens the article in the web view.
        val article = Robolectric.buildActivity(WebViewActivity::class.java, tap).setup().get()
        assertEquals(uri, shadowOf(article.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // single also requires web_push_received to have been logged exactly once. Its parameters
        // must carry the path segments science and 42 of the uri as category and id.
        val params = FirebaseAnalytics.getInstance(context).events.single { it.first == "web_push_received" }.second!!
        assertEquals("science" to "42", params.getString("category") to params.getString("id"))
    }
}
