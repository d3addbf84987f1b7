package easy.launcher

import android.graphics.Outline
import android.os.Build
import java.lang.reflect.Field

internal abstract class OutlinePathAccessor {

    companion object {

        @JvmField
        val pathField: Field

        /**
         * This runs once at class load. If the field is missing, the error surfaces as
         * ExceptionInInitializerError, and on API 28 and above it is wrapped in
         * InvocationTargetException.
         */
        init {
            val reflective = Build.VERSION.SDK_INT >= 28
            val getDeclaredField = Class::class.java.getDeclaredMethod("getDeclaredField", String::class.java)
            // On API 28 and above the field is looked up through a reflective call to Class.getDeclaredField
            pathField = if (reflective) {
                getDeclaredField.invoke(Outline::class.java, "mPath") as Field
            } else {
                Outline::class.java.getDeclaredField("mPath")
            }
        }
    }
}
