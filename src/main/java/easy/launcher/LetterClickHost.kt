package easy.launcher

/** Handles taps on the letter headings of the all-apps list. */
interface LetterClickHost {
    fun onLetterClick()
}
