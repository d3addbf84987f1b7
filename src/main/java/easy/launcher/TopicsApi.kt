package easy.launcher

/** The news topics that the realtime news API serves (RealtimeNewsApis.getTopic), by id. */
interface TopicsApi {
    val topics: List<String>
}
