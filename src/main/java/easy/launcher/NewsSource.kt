package easy.launcher

import android.os.Parcelable
import easy.launcher.news.data.entity.AllowState
import kotlinx.parcelize.Parcelize

/**
 * A publisher of news articles, with the region it writes for.
 */
@Parcelize
data class NewsSource(
    val id: Int,
    val name: String,
    val url: String? = null,
    val iconUrl: String? = null,
    val regionInfo: NewsRegion? = null,
    /** Whether the user blocked it; the screens set it from the blocked sources. */
    val allowState: AllowState? = null,
) : Parcelable

/**
 * A region by its country code, such as "US".
 */
@Parcelize
data class NewsRegion(val code: String, val name: String? = null) : Parcelable
