package com.ralvolia.feature.search2.ui.post.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The row of actions at the bottom of the featured-post screen (`FeaturedPostBinding`). */
class BottomActionsBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
