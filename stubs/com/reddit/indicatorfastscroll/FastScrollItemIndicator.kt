// Stand-in for com.reddit:indicator-fast-scroll (FastScrollItemIndicator), which no registry here
// serves: the indicator a list position is listed under.
package com.reddit.indicatorfastscroll

sealed class FastScrollItemIndicator {
    data class Text(val text: String) : FastScrollItemIndicator()
}
