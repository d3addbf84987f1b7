package easy.launcher

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row of an EntityAdapter with the binding of its layout. */
class BindingHolder(@JvmField val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
