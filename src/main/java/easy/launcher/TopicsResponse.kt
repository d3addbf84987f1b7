/*
 * Pairs a collection of topics with a list of encrypted topics, and compares both as sets, so
 * element order is ignored.
 */
package easy.launcher

import java.util.AbstractCollection
import java.util.Objects

class TopicsResponse(
    topics: List<*>,
    @JvmField val encryptedTopics: List<*>
) {
    /**
     * Throws ClassCastException if the given list is not an AbstractCollection.
     */
    @JvmField
    val topics: AbstractCollection<*> = topics as AbstractCollection<*>

    constructor(topics: List<*>) : this(topics, emptyList<Any?>())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsResponse) return false
        // Sizes must match and the distinct elements must match, so [a, a, b] equals [a, b, b]
        // even though the count of each element differs.
        return topics.size == other.topics.size &&
                encryptedTopics.size == other.encryptedTopics.size &&
                topics.toHashSet() == other.topics.toHashSet() &&
                encryptedTopics.toHashSet() == other.encryptedTopics.toHashSet()
    }

    override fun hashCode() = Objects.hash(topics.toHashSet(), encryptedTopics.toHashSet())

    override fun toString(): String {
        return "GetTopicsResponse: Topics=$topics, EncryptedTopics=$encryptedTopics"
    }
}
