package easy.launcher

import android.content.Context

/** Creates the class named by a string resource through its (Context) constructor. */
object ResourceInstantiator {
    @JvmStatic
    fun instantiate(context: Context, classNameRes: Int): Any =
        Class.forName(context.getString(classNameRes)).getConstructor(Context::class.java).newInstance(context)
}
