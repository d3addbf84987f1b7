package easy.launcher

import android.content.Context

/** How a page's Compose screen is shown: its context, and whether the page is out of view. */
class ScreenConfig(val context: Context, val hidden: Boolean)
