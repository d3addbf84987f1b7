package easy.launcher

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the cpa_install table: an offer opened in the store (click_ms) and, once its package
 * appears on the device, the time it was installed (install_ms, 0 while pending).
 */
@Entity(tableName = "cpa_install")
data class CpaInstall(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "click_ms") val clickedAt: Long,
    @ColumnInfo(name = "install_ms") val installedAt: Long,
    @ColumnInfo(name = "package_name") val itemId: String,
)
