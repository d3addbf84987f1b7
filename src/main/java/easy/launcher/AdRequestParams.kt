package easy.launcher

/** The ad unit and tracking parameters of the last overlay ad request. */
data class AdRequestParams(
    val adUnitId: String,
    val params: Map<String, String>,
)
