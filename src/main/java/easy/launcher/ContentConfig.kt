package easy.launcher

/**
 * What the alternate search screen's news part offers: the realtime API's topics, in the order
 * their chips show.
 */
class ContentConfig : TopicsApi {
    override val topics: List<String> =
        listOf("HEADLINES", "WORLD", "NATION", "ENTERTAINMENT", "SPORTS", "TECHNOLOGY", "SCIENCE", "HEALTH")
}
