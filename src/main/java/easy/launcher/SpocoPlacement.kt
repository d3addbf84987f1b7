package easy.launcher

import androidx.compose.runtime.State
import com.ralvolia.core.search.data.model.SponsoredPost

/** A sponsored post where it is shown; valueState holds the placement's name. */
class SpocoPlacement(@JvmField val spocoData: SponsoredPost, @JvmField val valueState: State<Any?>)
