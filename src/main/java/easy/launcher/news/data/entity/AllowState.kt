package easy.launcher.news.data.entity

/** Whether a news source is allowed, blocked or followed (in `AllowStateSwitchMap`'s order). */
enum class AllowState {
    ALLOWED,
    BLOCKED,
    FOLLOWED,
}
