package easy.launcher

import android.text.TextWatcher

/** A text watcher that only cares about the text after a change. */
interface TextChangeListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/** Grid spans of a list's rows by their position in the whole list. */
interface GridSpans {
    fun getSpanSize(position: Int): Int

    fun getSpanIndex(position: Int): Int

    fun getSpanGroup(position: Int): Int

    fun getSpanCount(position: Int): Int
}

/** An adapter of a concatenated list that gives its rows' grid spans by their own positions. */
interface SpanProvider : GridSpans
