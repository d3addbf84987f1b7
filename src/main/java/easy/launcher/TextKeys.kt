package easy.launcher

import java.text.Normalizer

/** Keys compared by text. */
object TextKeys {
    /** The key in Unicode compatibility-decomposed form (NFKD), so equal texts give equal keys. */
    @JvmStatic
    fun normalizeKey(key: String): String = Normalizer.normalize(key, Normalizer.Form.NFKD)
}
