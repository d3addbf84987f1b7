package easy.launcher

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.java.KoinJavaComponent

/** Base of the app's view models. */
abstract class ViewModelBase : ViewModel() {
    /** The application context, from Koin. */
    val realContext: Context
        get() = KoinJavaComponent.get(Context::class.java)

    /** Whether this launcher is the default home app, checked on first read. */
    fun isDefaultLauncher(): Lazy<StateFlow<Boolean>> = lazy { MutableStateFlow(DefaultLauncherChecker.isDefault(realContext)) }
}
