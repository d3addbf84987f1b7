package easy.launcher

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Sets [layoutId] as this activity's content and returns the layout's binding. */
fun <T : ViewDataBinding> Activity.inflate(layoutId: Int): T = DataBindingUtil.setContentView(this, layoutId)
