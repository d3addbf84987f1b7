/*
 * Parcelable news article record. followed, read and seen are mutable and, being constructor
 * properties, take part in equals and hashCode.
 */
package easy.launcher

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsArticle2(
    val id: Int,
    val title: String,
    val summary: String?,
    val pageUrl: String,
    val imageUrl: String?,
    val publisher: String?,
    val publisherUrl: String?,
    val publishDate: Long,
    val category: NewsCategoryEntity?,
    val source: NewsSource?,
    var followed: Boolean,
    var read: Boolean,
    var seen: Boolean,
) : Parcelable {

    /**
     * Falls back to the source name, then to an empty string when both are null.
     */
    val publisherName: String
        get() = publisher ?: source?.name.orEmpty()

    /**
     * Lists all thirteen constructor properties.
     */
    override fun toString(): String {
        return "NewsArticleEntity(id=$id, title=$title, summary=$summary, pageUrl=$pageUrl, imageUrl=$imageUrl" +
            ", publisher=$publisher, publisherUrl=$publisherUrl, publishDate=$publishDate, category=$category" +
            ", source=$source, followed=$followed, read=$read, seen=$seen)"
    }
}
