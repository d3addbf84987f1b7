package easy.launcher

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/** The name a screen is tracked under, as the search screens report it: "SearchResults" gives "search_results". */
object ScreenEvents {
    @JvmStatic
    fun screenView(name: String): String = name.snakeCase
}

/**
 * Paints the activity's window with the animated colour (the alternate search screen's background
 * animation, kind 4).
 */
class ColorUpdateListener(private val activity: Activity, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.window.setBackgroundDrawable(ColorDrawable(animation.animatedValue as Int))
    }
}

/** A fade of the layout change over duration milliseconds, telling the listeners its start and end. */
class FadeTransition(duration: Int, vararg listeners: Transition.TransitionListener) : Fade() {
    init {
        setDuration(duration.toLong())
        listeners.forEach { addListener(it) }
    }
}

/**
 * When the alternate search layout starts returning to rest, the keyboard of its emptied search
 * field is hidden (kind 1).
 */
class StartListener(private val binding: ActivitySearchAltBinding, private val kind: Int) : TransitionListenerAdapter() {
    override fun onTransitionStart(transition: Transition) {
        val field = binding.searchEditText
        field.context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(field.windowToken, 0)
    }
}
