/*
 * Fragment base class whose view is simply the root of the binding its subclass supplies.
 * onCreateView is final and ignores the inflater and container, so binding must be usable by the
 * time the view is created.
 */
package easy.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    abstract val binding: VB

    abstract val title: String?

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root
}
