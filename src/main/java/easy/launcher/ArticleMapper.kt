package easy.launcher

import com.ralvolia.api.news.model.NewsArticle

/** Turns an article as the news API sends it into the one the screens show. */
object ArticleMapper {
    @JvmStatic
    fun toArticle(article: NewsArticle): NewsArticle2 = NewsArticle2(
        id = article.id,
        title = article.title,
        summary = article.summary,
        pageUrl = article.pageUrl,
        imageUrl = article.imageUrl,
        publisher = article.publisher,
        publisherUrl = article.publisherUrl,
        publishDate = article.publishDate,
        category = null,
        source = article.source,
        followed = false,
        read = false,
        seen = false,
    )
}
