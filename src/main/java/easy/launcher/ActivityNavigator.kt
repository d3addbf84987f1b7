package easy.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

/** Starts the app's screens and names them for analytics ("start_from"). */
object ActivityNavigator {
    @JvmStatic
    fun createIntent(activityClass: KClass<out Activity>, context: Context): Intent =
        Intent(context, activityClass.java)

    @JvmStatic
    fun start(activityClass: KClass<out Activity>, context: Context) {
        context.startActivity(createIntent(activityClass, context))
    }

    /** Starts the screen again as a fresh instance and closes the running one. */
    @JvmStatic
    fun relaunch(activityClass: KClass<out Activity>, activity: Activity) {
        activity.startActivity(createIntent(activityClass, activity))
        activity.finish()
    }

    /** The name a screen reports itself under, e.g. "WelcomeWizardActivity". */
    @JvmStatic
    fun getScreenName(activity: Activity): String = activity.javaClass.simpleName

    @JvmStatic
    fun titleOf(activity: Activity): String = activity.title.toString()

    /** The screen that started this one, as put in "start_from". */
    @JvmStatic
    fun source(intent: Intent?): String? = intent?.getStringExtra("start_from")
}
