package easy.launcher

import android.content.Context

/** Handles the push messages of its topics, named in the manifest's push meta-data. */
interface PushMessageHandler {
    fun onMessageReceived(context: Context, message: PushMessage)

    fun updateSubscriptions(context: Context)
}
