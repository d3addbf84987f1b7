package easy.launcher.cpa.data.api.dto

/**
 * The offer's page as the CPA service sends it: a featured image and the page's blocks in order.
 */
data class CpaOfferContentResponse(val content: Content) {

    data class Content(
        val title: String? = null,
        val featuredImage: String = "",
        val entities: List<Entity> = emptyList(),
    )

    /**
     * One block: type is its HTML tag ("p", "h1" to "h6", "img", "ul"); content is its HTML, or the
     * image's address; listContent holds a list's items.
     */
    data class Entity(val type: String, val content: String = "", val listContent: List<String>? = null)
}
