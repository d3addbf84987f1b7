package easy.launcher.cpa.installs

import androidx.room.g
import easy.launcher.CpaInstallDao

/**
 * Room-style database base class; the generated subclass supplies the DAO.
 */
abstract class CpaInstallsDatabase : g() {

    abstract val installDao: CpaInstallDao
}
