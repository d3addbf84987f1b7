package easy.launcher

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon

/** Builds the app's hint balloons: an icon and a line of text, dismissed by a touch. */
object BalloonFactory {
    fun create(context: Context, iconRes: Int, textRes: Int): Balloon = Balloon.Builder(context)
        .setIconDrawableResource(iconRes)
        .setTextResource(textRes)
        .setArrowOrientation(ArrowOrientation.TOP)
        .setPadding(8)
        .setDismissWhenClicked(true)
        .setDismissWhenTouchOutside(true)
        .setLifecycleOwner(context as? LifecycleOwner)
        .build()
}
