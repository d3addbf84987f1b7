package easy.launcher

import com.ralvolia.core.ads.nativead.source.NativeAdSource
import com.ralvolia.core.ads.view.EetNativeAdSize
import org.koin.java.KoinJavaComponent

/**
 * Lazy initializers chosen by kind. Kind 5: the HomeRoleHelper from Koin. Kind 13: the native ad
 * source of a search fragment, keeping its ads in the activity's AdRepository.
 */
class LazyInitializers<T>(val owner: Any, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        5 -> KoinJavaComponent.get(HomeRoleHelper::class.java) as T
        13 -> (owner as SearchFragment).run {
            val request = NativeAdRequest(
                requireActivity().javaClass.simpleName,
                EetNativeAdSize.MEDIUM,
                getString(R.string.admob_native_search)
            )
            SearchAdSource(requireActivity(), NativeAdSource(request), activityLazy.value, SearchFragmentCallback(this, 1), 4)
        } as T
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
