/*
 * Bundles the default settings for an image request: a file system, three coroutine contexts,
 * three cache policies, three image factories, a size resolver, scale, precision and extras. It is
 * a value holder whose equals compares field by field and whose hashCode folds in the same fields,
 * so instances with equal settings compare equal. DEFAULT is the baseline: the system file system,
 * an empty interceptor context, the IO dispatcher for fetching and decoding, all three caches
 * enabled, ImageFactories.EMPTY for every factory, the ORIGINAL size resolver, FIT scaling, EXACT
 * precision and empty extras.
 */
package easy.launcher

import coil3.request.CachePolicy
import coil3.size.Precision
import coil3.size.Scale
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import okio.FileSystem

class ImageRequestDefaults(
    val fileSystem: FileSystem,
    val interceptorCoroutineContext: CoroutineContext,
    val fetcherCoroutineContext: CoroutineContext,
    val decoderCoroutineContext: CoroutineContext,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
    val placeholderFactory: Function1<*, *>,
    val errorFactory: Function1<*, *>,
    val fallbackFactory: Function1<*, *>,
    val sizeResolver: ImageSizeResolver,
    val scale: Scale,
    val precision: Precision,
    val extras: ImageExtras
) {

    /**
     * Identity is checked first, and any object that is not an ImageRequestDefaults is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageRequestDefaults) return false

        if (fileSystem != other.fileSystem) return false
        if (interceptorCoroutineContext != other.interceptorCoroutineContext) return false
        if (fetcherCoroutineContext != other.fetcherCoroutineContext) return false
        if (decoderCoroutineContext != other.decoderCoroutineContext) return false
        if (memoryCachePolicy != other.memoryCachePolicy) return false
        if (diskCachePolicy != other.diskCachePolicy) return false
        if (networkCachePolicy != other.networkCachePolicy) return false
        // The factories are compared with their own equals, so two instances that share the same
        // ImageFactories.EMPTY object match here.
        if (placeholderFactory != other.placeholderFactory) return false
        if (errorFactory != other.errorFactory) return false
        if (fallbackFactory != other.fallbackFactory) return false
        if (sizeResolver != other.sizeResolver) return false
        if (scale != other.scale) return false
        if (precision != other.precision) return false
        if (extras != other.extras) return false
        return true
    }

    /**
     * Folds the fields in declaration order with the usual multiplier of 31, so the same values in
     * different fields generally give different hashes.
     */
    override fun hashCode(): Int {
        var result = fileSystem.hashCode()
        result = 31 * result + interceptorCoroutineContext.hashCode()
        result = 31 * result + fetcherCoroutineContext.hashCode()
        result = 31 * result + decoderCoroutineContext.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        result = 31 * result + placeholderFactory.hashCode()
        result = 31 * result + errorFactory.hashCode()
        result = 31 * result + fallbackFactory.hashCode()
        result = 31 * result + sizeResolver.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + precision.hashCode()
        // Extras contribute the hash of their data field rather than the hash of the extras object
        // itself.
        result = 31 * result + extras.data.hashCode()
        return result
    }

    /**
     * Prints all fourteen properties under the name Defaults.
     */
    override fun toString(): String {
        return "Defaults(" +
            "fileSystem=$fileSystem, " +
            "interceptorCoroutineContext=$interceptorCoroutineContext, " +
            "fetcherCoroutineContext=$fetcherCoroutineContext, " +
            "decoderCoroutineContext=$decoderCoroutineContext, " +
            "memoryCachePolicy=$memoryCachePolicy, " +
            "diskCachePolicy=$diskCachePolicy, " +
            "networkCachePolicy=$networkCachePolicy, " +
            "placeholderFactory=$placeholderFactory, " +
            "errorFactory=$errorFactory, " +
            "fallbackFactory=$fallbackFactory, " +
            "sizeResolver=$sizeResolver, " +
            "scale=$scale, " +
            "precision=$precision, " +
            "extras=$extras)"
    }

    companion object {

        /**
         * Shared baseline instance. Because equality compares fields, a separately built instance
         * with the same values equals DEFAULT.
         */
        @JvmField
        val DEFAULT = ImageRequestDefaults(
            FileSystem.SYSTEM,
            EmptyCoroutineContext,
            Dispatchers.IO,
            Dispatchers.IO,
            CachePolicy.ENABLED, CachePolicy.ENABLED, CachePolicy.ENABLED,
            ImageFactories.EMPTY,
            ImageFactories.EMPTY,
            ImageFactories.EMPTY,
            ImageSizeResolver.ORIGINAL,
            Scale.FIT,
            Precision.EXACT,
            ImageExtras.EMPTY
        )
    }
}
