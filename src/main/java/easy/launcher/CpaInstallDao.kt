package easy.launcher

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Offers whose install is being tracked. getAll and findByPackageName return only pending rows
 * (install_ms = 0).
 */
@Dao
interface CpaInstallDao {
    @Query("SELECT * FROM cpa_install WHERE install_ms = 0")
    suspend fun getAll(): List<CpaInstall>

    @Query("SELECT * FROM cpa_install WHERE package_name = ? AND install_ms = 0 LIMIT 1")
    suspend fun findByPackageName(packageName: String): CpaInstall?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(install: CpaInstall)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInstall(install: CpaInstall)
}
