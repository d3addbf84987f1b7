/*
 * An offer category with its id and name; @Parcelize provides the Parcelable code.
 */
package easy.launcher.cpa.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CpaCategory(val id: Int, val name: String) : Parcelable
