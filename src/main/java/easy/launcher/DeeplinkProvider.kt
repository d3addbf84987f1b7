package easy.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Turns a deep link into the intent of the screen it opens, or null when it has none. */
interface DeeplinkProvider {
    fun resolve(context: Context, link: Uri): Intent?
}
