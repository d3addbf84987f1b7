package easy.launcher

/** Told when the store's review flow has ended; [successful] is false when it failed. */
fun interface ReviewCallback {
    fun onReviewFlowFinished(successful: Boolean)
}
