package easy.launcher

/** The heading of a section of the all-apps list; tapping it opens the section picker. */
data class LetterItem(override val section: String) : AppsListEntry {
    override val layoutRes: Int
        get() = R.layout.all_apps_letter_item
}
