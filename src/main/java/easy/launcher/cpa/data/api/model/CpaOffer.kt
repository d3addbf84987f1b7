package easy.launcher.cpa.data.api.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An app offer from the CPA service. target "app" offers open the offer screen; any other target
 * opens link directly.
 */
@Parcelize
data class CpaOffer(
    val id: Long,
    val appId: String,
    val appName: String,
    val appDescription: String? = null,
    val icon: String? = null,
    val rating: Double = 0.0,
    val pixel: String? = null,
    val link: String = "",
    val target: String? = null,
) : Parcelable {
    /**
     * The store page of the offered app.
     */
    val marketLink: Uri
        get() = Uri.parse("market://details?id=$appId")
}
