/*
 * Runs CpaInstallsWorker against an in-memory Room database to check how it settles stored offer
 * installs. With no package name, it removes each row whose package the package manager reports as
 * installed and keeps the rest. With a package name, it removes only that package's row, and a
 * name with no row changes nothing. Each worker is built through a WorkerFactory that hands in the
 * test database, and tearDown closes that database after every test.
 */
package easy.launcher.cpa

import android.content.Context
import android.content.pm.PackageInfo
import androidx.room.Room
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import easy.launcher.AppStart
import easy.launcher.CpaInstall
import easy.launcher.cpa.installs.CpaInstallsDatabase
import easy.launcher.cpa.installs.CpaInstallsWorker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CpaInstallsWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: CpaInstallsDatabase

    @Before
    fun setUp() {
        AppStart.startProviders()
        // allowMainThreadQueries lets the tests call the DAO directly on the test thread inside
        // runBlocking.
        db = Room.inMemoryDatabaseBuilder(app, CpaInstallsDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * The name goes in under "package_name". The scan test passes null so the worker runs without
     * a package name.
     */
    private fun runWorker(packageName: String?): ListenableWorker.Result = runBlocking {
        TestListenableWorkerBuilder<CpaInstallsWorker>(app)
            .setInputData(workDataOf("package_name" to packageName))
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(context: Context, name: String, params: WorkerParameters) =
                    CpaInstallsWorker(context, params, db)
            })
            .build()
            .doWork()
    }

    @Test
    fun scanRecordsOnlyOffersWhoseAppIsNowInstalled() = runBlocking {
        // Only this package is installed. The second row's package stays unknown to the package
        // manager.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.installed" })
        db.installDao.insertInstall(CpaInstall(1, 100, 0, "com.example.installed"))
        db.installDao.insertInstall(CpaInstall(2, 200, 0, "com.example.missing"))

        assertEquals(ListenableWorker.Result.success(), runWorker(null))

        // The row for the installed package is removed, and only the missing package's row
        // remains.
        assertEquals(listOf("com.example.missing"), db.installDao.getAll().map { it.itemId })
        assertEquals(null, db.installDao.findByPackageName("com.example.installed"))
    }

    @Test
    fun addedPackageIsRecordedOnceAndUnknownPackagesAreIgnored() = runBlocking {
        db.installDao.insertInstall(CpaInstall(3, 300, 0, "com.example.added"))

        assertEquals(ListenableWorker.Result.success(), runWorker("com.example.unknown"))
        // No row matches the unknown package, so the single stored row stays.
        assertEquals(1, db.installDao.getAll().size)

        // Naming the stored package removes its row, even though that package was never installed
        // in the shadow package manager.
        assertEquals(ListenableWorker.Result.success(), runWorker("com.example.added"))
        assertEquals(emptyList<CpaInstall>(), db.installDao.getAll())
    }
}
