package easy.launcher

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration

/** A context whose configuration has the given font scale. */
class ScaledContext(base: Context, fontScale: Float) : ContextWrapper(
    base.createConfigurationContext(Configuration(base.resources.configuration).apply { this.fontScale = fontScale })
)
