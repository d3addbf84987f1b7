/*
 * Data-binding adapter that loads a Lottie animation by file name from the "lottie/" assets folder
 * and starts playing it at once.
 */
package easy.launcher.databinding

import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

object LottieBindingAdapters {

    @JvmStatic
    @BindingAdapter("fileName")
    fun LottieAnimationView.bindLottieFileName(fileName: String) {
        setAnimation("lottie/${fileName}")
        playAnimation()
    }
}
