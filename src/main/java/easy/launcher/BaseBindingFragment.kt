package easy.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseBindingFragment<VB : RootBinding> : Fragment() {

    abstract fun getBinding(): VB

    abstract fun getTitle(): String

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = getBinding().root
}
