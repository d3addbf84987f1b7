package easy.launcher

import com.ralvolia.core.search.data.model.SponsoredPost

/** The key of a lazy list row from its index and item, by kind: 3 is a sponsored post's uid. */
class ItemKeyLambda(val kind: Int) : (Int, Any?) -> Any {
    override fun invoke(index: Int, item: Any?): Any = (item as SponsoredPost).uid
}
