package easy.launcher

/** What a news article's menu does with a page address: share it or open it. */
interface UrlActions {
    fun onShareUrl(url: String)

    fun onLaunchUrl(url: String)
}
