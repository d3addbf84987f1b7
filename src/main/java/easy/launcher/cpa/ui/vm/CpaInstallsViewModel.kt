/*
 * Records the start of an offer install by building an install row and inserting it through the
 * database's install DAO, on a background coroutine tied to this view model.
 */
package easy.launcher.cpa.ui.vm

import android.app.Application
import easy.launcher.AppViewModel
import easy.launcher.CpaInstall
import easy.launcher.CpaInstallDao
import easy.launcher.cpa.data.api.model.CpaOffer
import easy.launcher.cpa.installs.CpaInstallsDatabase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CpaInstallsViewModel(
    application: Application,
    database: CpaInstallsDatabase,
) : AppViewModel(application) {

    val installDao: CpaInstallDao = database.installDao

    fun startTrackingInstall(offer: CpaOffer) {
        with(viewModelScope) {
            // The IO dispatcher keeps the database write off the main thread, and viewModelScope
            // cancels the write if the view model is cleared before it runs.
            launch(Dispatchers.IO) {
                // The timestamp is wall-clock epoch milliseconds, read inside the coroutine just
                // before the insert.
                val install = CpaInstall(
                    offer.id,
                    System.currentTimeMillis(),
                    0L,
                    offer.appId
                )
                installDao.insertInstall(install)
            }
        }
    }
}
