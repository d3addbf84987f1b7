package easy.launcher

/** The state of a content list before its items arrive. */
enum class ContentState {
    INITIAL
}
