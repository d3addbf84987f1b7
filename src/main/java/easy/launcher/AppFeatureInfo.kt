/*
 * Immutable record pairing an app feature's id, texts and icon with its resolved component.
 */
package easy.launcher

import android.content.pm.ResolveInfo

data class AppFeatureInfo(
    val id: String,
    val description: String,
    val label: String,
    val iconRes: Int,
    val resolveInfo: ResolveInfo,
)
