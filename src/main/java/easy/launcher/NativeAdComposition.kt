package easy.launcher

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The native ad source that a screen hands to what it composes (the news list provides its own);
 * none by default.
 */
object NativeAdComposition {
    @JvmField
    val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
