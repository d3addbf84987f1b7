/*
 * Holds the settings for building an image loader, with hand-written equality, hashing and text
 * over every field. The memory and disk caches are stored as Lazy holders, so equals, hashCode and
 * toString work on the holders rather than the values they produce. The event listener factory is
 * fixed, and a logger slot is treated as always empty in all three methods.
 */
package easy.launcher

import android.content.Context

/**
 * Global options used to configure the image loading pipeline.
 */
class ImageLoaderOptions(
    context: Context,
    defaults: ImageRequestDefaults,
    memoryCacheLazy: Lazy<*>,
    diskCacheLazy: Lazy<*>,
    componentRegistry: ImageComponentRegistry,
) {

    val context = context
    val defaults = defaults
    val componentRegistry = componentRegistry
    val memoryCacheLazy = memoryCacheLazy
    val diskCacheLazy = diskCacheLazy
    /**
     * Not a constructor parameter, so every instance holds NONE and this field never makes two
     * instances differ.
     */
    val eventListenerFactory = EventListenerFactory.NONE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageLoaderOptions) return false

        if (context != other.context) return false
        if (defaults != other.defaults) return false
        if (memoryCacheLazy != other.memoryCacheLazy) return false
        if (diskCacheLazy != other.diskCacheLazy) return false
        if (eventListenerFactory != other.eventListenerFactory) return false
        if (componentRegistry != other.componentRegistry) return false
        if (null != null) return false // Always false.

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination in the same field order as equals, so equal options
        // give equal hashes.
        var result = context.hashCode()
        result = 31 * result + defaults.hashCode()
        result = 31 * result + memoryCacheLazy.hashCode()
        result = 31 * result + diskCacheLazy.hashCode()
        result = 31 * result + eventListenerFactory.hashCode()
        result = 31 * result + componentRegistry.hashCode()
        // The empty logger slot adds nothing but still shifts the result once, keeping the shape
        // of a six-plus-one field hash.
        result = 31 * result // logger is always null
        return result
    }

    override fun toString(): String {
        // Labels the context as application and always prints logger=null, matching the fixed
        // empty slot in equals and hashCode.
        return "Options(" +
            "application=$context, " +
            "defaults=$defaults, " +
            "memoryCacheLazy=$memoryCacheLazy, " +
            "diskCacheLazy=$diskCacheLazy, " +
            "eventListenerFactory=$eventListenerFactory, " +
            "componentRegistry=$componentRegistry, " +
            "logger=null)"
    }
}
