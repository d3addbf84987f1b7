package easy.launcher

import android.content.Context

object RegionUtils {
    /**
     * The country of the first locale of the configuration, such as "US"; "" when it has none.
     */
    @JvmStatic
    fun getRegionCode(context: Context): String =
        context.resources.configuration.locales.takeIf { !it.isEmpty }?.get(0)?.country.orEmpty()
}
