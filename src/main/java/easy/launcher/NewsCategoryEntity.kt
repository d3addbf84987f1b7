/*
 * Parcelable news category; its display label turns hyphens into spaces and trims the result
 * before capitalizeFirstLetter runs.
 */
package easy.launcher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsCategoryEntity(val id: Int, val label: String) : Parcelable {
    fun getDisplayLabel() = label.replace('-', ' ').trim().capitalizeFirstLetter()
}
