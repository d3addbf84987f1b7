/*
 * News-topic chip item where rejects reports any item sharing its layout, and accepts needs
 * another chip with equal topic name and id.
 */
package easy.launcher

import com.ralvolia.feature.search2_alt.data.model.NewsTopicId

class NewsTopicChipItem(
    val topicName: String,
    val topicId: NewsTopicId
) : ListItem, ItemFilter {

    override val layoutRes = SearchLayoutIds.feature_search2_item_news_section_chip

    override fun rejects(item: ListItem) = layoutRes == item.layoutRes

    override fun accepts(item: ListItem) = item is NewsTopicChipItem && topicName == item.topicName && topicId == item.topicId
}
