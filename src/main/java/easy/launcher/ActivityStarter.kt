package easy.launcher

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent

object ActivityStarter {
    /** Starts [intent] from [context] with the given options (an opening animation), if any. */
    @JvmStatic
    fun start(context: Context, intent: Intent, options: ActivityOptions?) {
        context.startActivity(intent, options?.toBundle())
    }
}
