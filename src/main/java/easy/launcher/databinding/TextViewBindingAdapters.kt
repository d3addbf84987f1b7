/*
 * Data-binding adapters for TextView. They set compound drawables, render HTML, indent the first
 * line, underline through the paint, and set text from a string resource. The HTML and resource
 * adapters skip empty input and keep the current text, while the drawable adapter clears any side
 * that is left out.
 */
package easy.launcher.databinding

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter

object TextViewBindingAdapters {

    @JvmStatic
    @BindingAdapter(
        value =
            [
                "drawableStartCompat",
                "drawableTopCompat",
                "drawableEndCompat",
                "drawableBottomCompat"
            ],
        requireAll = false
    )
    fun TextView.bindDrawableCompat(
        drawableStartCompat: Drawable?,
        drawableTopCompat: Drawable?,
        drawableEndCompat: Drawable?,
        drawableBottomCompat: Drawable?
    ) {
        // Each drawable is drawn at its intrinsic size. Attributes left out arrive as null and
        // clear that side.
        setCompoundDrawablesWithIntrinsicBounds(
            drawableStartCompat,
            drawableTopCompat,
            drawableEndCompat,
            drawableBottomCompat
        )
    }

    @JvmStatic
    @BindingAdapter("htmlText")
    fun TextView.bindHtmlText(html: String?) {
        // A null or empty string leaves the existing text in place rather than clearing it.
        if (html != null && html.isNotEmpty()) {
            // Each separator flag makes that block element end with a single line break instead of
            // a blank line.
            text =
                Html.fromHtml(
                    html,
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                )
        }
    }

    @JvmStatic
    @BindingAdapter("indentFirstLine")
    fun TextView.bindIndentFirstLine(text: String, px: Int) {
        // LeadingMarginSpan.Standard(px, 0) indents the first line by px and later lines by 0. The
        // span covers the whole string, from 0 to length.
        val spannableString = SpannableString(text).apply {
            setSpan(LeadingMarginSpan.Standard(px, 0), 0, length, 0)
        }
        this.text = spannableString
    }

    @JvmStatic
    @BindingAdapter("isUnderlineText")
    fun TextView.bindIsUnderlineText(isUnderlineText: Boolean) {
        // The flag is set on the view's Paint, so all of its text is underlined regardless of any
        // spans.
        paint.isUnderlineText = isUnderlineText
    }

    @JvmStatic
    @BindingAdapter("stringResId")
    fun TextView.bindStringResId(@StringRes stringResId: Int?) {
        // A null or 0 id leaves the current text unchanged.
        if (stringResId != null && stringResId != 0) {
            setText(stringResId)
        }
    }
}
