/*
 * Shows one line of text in a premium feature list, inflating its layout into itself and taking
 * the starting text from the android:text attribute.
 */
package com.ralvolia.core.iap.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import easy.launcher.R

class PremiumFeatureListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {
    private val textView: TextView

    init {
        View.inflate(context, R.layout.premium_feature_list_item_view, this)
        textView = findViewById(R.id.text)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PremiumFeatureListItemView)
        // Only a non-null attribute is applied, so without it the text from the inflated layout
        // stays.
        typedArray.getString(R.styleable.PremiumFeatureListItemView_android_text)?.let {
            text = it
        }
        typedArray.recycle()
    }

    /**
     * Reads and writes straight through to the inflated text view; nothing is stored here.
     */
    var text: CharSequence
        get() = textView.text
        set(value) {
            textView.text = value
        }
}
