/*
 * Shows a premium banner with an icon, an HTML-formatted title and up to two HTML-formatted
 * subtitles. It is filled either from XML attributes in the init block or by the create factory
 * from resource ids. Both paths set subtitle 2 after subtitle 1, because setting subtitle 2 also
 * decides how many lines subtitle 1 may use.
 */
package com.ralvolia.core.iap.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import easy.launcher.R
import com.ralvolia.core.iap.databinding.PremiumBannerBinding

class PremiumBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): FrameLayout(context, attrs) {

    @Suppress("UNCHECKED_CAST")
    private val binding by lazy(easy.launcher.DispatchingFunction0(22, context, this) as () -> PremiumBannerBinding)

    init {
        // Reads the icon, title and both subtitles from the layout attributes; recycle must come
        // after the last read because it hands the array back.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PremiumBannerView)
        setIcon(typedArray.getDrawable(R.styleable.PremiumBannerView_android_icon))
        setTitle(typedArray.getString(R.styleable.PremiumBannerView_android_title))
        setSubtitle1(typedArray.getString(R.styleable.PremiumBannerView_subtitle1))
        setSubtitle2(typedArray.getString(R.styleable.PremiumBannerView_subtitle2))
        typedArray.recycle()
    }

    private fun setIcon(icon: Drawable?) {
        binding.icon.setImageDrawable(icon)
    }

    fun setSubtitle1(oldSubtitle1: String?) {
        // The text is parsed as HTML, so markup is rendered rather than shown; a null or empty
        // subtitle also hides its view.
        binding.subtitle1.text = oldSubtitle1?.let { Html.fromHtml(it, 0) }
        binding.subtitle1.isVisible = oldSubtitle1.isNullOrEmpty().not()
    }

    fun setSubtitle2(oldSubtitle2: String?) {
        binding.subtitle2.text = oldSubtitle2?.let { Html.fromHtml(it, 0) }
        binding.subtitle2.isVisible = oldSubtitle2.isNullOrEmpty().not()
        // Without a second subtitle the first one may use two lines
        binding.subtitle1.setLines(when {
            oldSubtitle2.isNullOrEmpty() -> 2
            else -> 1
        })
    }

    fun setTitle(oldTitle: String?) {
        // A null title clears the text, but unlike the subtitles the title view stays visible.
        binding.title.text = oldTitle?.let { Html.fromHtml(it, 0) }
    }

    companion object {
        /** Inflates the banner's views into it (its binding's lazy initializer). */
        @JvmStatic
        fun createContent(context: Context, view: PremiumBannerView): PremiumBannerBinding =
            PremiumBannerBinding.inflate(LayoutInflater.from(context), view, true)

        /**
         * Builds a banner in code; a subtitle2Res of 0 means no second subtitle, so leaving it out
         * hides subtitle 2 and lets subtitle 1 use two lines.
         */
        fun create(context: Context, @DrawableRes iconRes: Int, @StringRes titleRes: Int, @StringRes subtitle1Res: Int, @StringRes subtitle2Res: Int = 0): View {
            val newView = PremiumBannerView(context)
            newView.setIcon(ContextCompat.getDrawable(context, iconRes))
            newView.setTitle(context.getString(titleRes))
            newView.setSubtitle1(context.getString(subtitle1Res))
            newView.setSubtitle2(if (subtitle2Res != 0) context.getString(subtitle2Res) else null)
            return newView
        }
    }
}
