package easy.launcher

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** The fragment's view binding, inflated with the binding's static inflate on first use. */
inline fun <reified VB : ViewBinding> Fragment.viewBinding(): Lazy<VB> = lazy(LazyThreadSafetyMode.NONE) {
    VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
}
