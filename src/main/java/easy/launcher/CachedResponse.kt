/*
 * Wraps a response's values map, its ResponseInfo and body bytes. The expires argument is accepted
 * but not stored. Equality and hashing use values alone, so two entries with equal maps are equal
 * whatever their content or payload.
 */
package easy.launcher

import io.ktor.util.date.GMTDate

class CachedResponse(
    expires: GMTDate,
    @JvmField val values: Map<*, *>,
    @JvmField val content: ResponseInfo,
    @JvmField val payload: ByteArray
) {
    init {
        // copies the response headers into a collector; the built result is not kept
        val headers = HeaderCollector()
        content.headers().forEachEntry(DispatchingFunction2(headers, 11))
        headers.build()
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is CachedResponse) return false
        if (other === this) return true
        return this.values == other.values
    }

    override fun hashCode(): Int = values.hashCode()
}
