package easy.launcher

/** A result of the on-device search; DependencyFactory kind 3 matches app and shortcut results by label. */
sealed class SearchResult

/** An installed app found by the search. */
class AppSearchResult(@JvmField val entry: InstalledApp) : SearchResult()

/** An app shortcut found by the search. */
class ShortcutSearchResult(@JvmField val entry: Entry) : SearchResult() {

    /** The shortcut's label and the intent it starts. */
    data class Entry(@JvmField val label: String, @JvmField val intent: android.content.Intent)
}
