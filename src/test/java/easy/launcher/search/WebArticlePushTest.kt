package easy.launcher.search

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.ralvolia.core.push.fcm.MessagingService
import easy.launcher.AppStart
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
    fun webArticlePushIsShownWithItsCategoryAndId() {
        AppStart.startProviders()
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val uri = "https://articles.example/web/science/42"
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.packageName)
        shadowOf(context.packageManager).addResolveInfoForIntent(view, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = context.packageName; name = WebViewActivity::class.java.name }
        })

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
        assertEquals(WebViewActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
        val params = FirebaseAnalytics.getInstance(context).events.single { it.first == "web_push_received" }.second!!
        assertEquals("science" to "42", params.getString("category") to params.getString("id"))
    }
}
