package easy.launcher

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The dispose step of an effect that added observer to owner (SwitchLambda 3): removes it again.
 */
class LifecycleDisposer(val kind: Int, val owner: LifecycleOwner, val observer: LifecycleEventObserver) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
