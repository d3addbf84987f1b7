package easy.launcher.cpa.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The offer's page as the CPA service sends it: a featured image and the page's blocks in order.
 */
data class CpaOfferContentResponse(@SerializedName("content") private val page: Content?) {

    /** The page; an answer without one (such as an error's `{}`) throws, as a missing body does. */
    val content: Content
        get() = page ?: throw NoSuchElementException("the answer holds no offer page")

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
