/*
 * Hosts the calculator's Compose screen edge to edge, and reports a screen view to analytics each
 * time the activity resumes.
 */
package easy.launcher.calculator

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.ralvolia.core.analytics.Analytics
import easy.launcher.ViewModelResolver
import easy.launcher.spaceBetweenCapitals
import kotlin.LazyThreadSafetyMode

class CalculatorActivity : ComponentActivity() {

    /**
     * The history view model from Koin, built on first read without locking, so it must only be
     * read from one thread.
     */
    @JvmField
    val historyViewModel: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ViewModelResolver(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent {
            CalculatorScreen(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The name comes from the runtime class: CalculatorActivity loses no prefix, drops
        // Activity to give Calculator, and then goes through spaceBetweenCapitals. Suffixes are
        // stripped in order, so a name ending in ScreenActivity loses both.
        Analytics.logger.trackScreen(
            javaClass
                .simpleName
                .removePrefix("Eet")
                .removeSuffix("Activity")
                .removeSuffix("Fragment")
                .removeSuffix("Screen")
                .spaceBetweenCapitals()
        )
    }
}
