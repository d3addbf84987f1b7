/*
 * Drives the CPA offer list and offer page activities against a local HttpServer, whose address
 * reaches the app through the "cpa.api.host" system property. The list screen shows drawer offers,
 * categories and the market offers of each category. Tapping an offer starts EetCpaOfferActivity,
 * which loads its page from the offer's link and renders the page entities as text. The helpers
 * walk the view tree for TextView text and poll while idling the main looper, because the
 * responses arrive on other threads. Further tests cover a page answered with 404, the top-rated
 * tab, and recording an install after the install tap.
 */
package easy.launcher.cpa

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import com.sun.net.httpserver.HttpServer
import easy.launcher.AppStart
import easy.launcher.R
import easy.launcher.cpa.data.api.model.CpaOffer
import easy.launcher.cpa.installs.CpaInstallsDatabase
import easy.launcher.cpa.ui.EetCpaOfferActivity
import easy.launcher.cpa.ui.EetCpaOffersListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CpaOffersScreensTest {
    private lateinit var server: HttpServer

    /**
     * A CPA service on this machine: drawer offers, one category with an offer, and offer pages
     * (the page "missing" answers 404 with an empty object).
     */
    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and a backlog of 0 keeps the default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val host = "http://127.0.0.1:${server.address.port}"
        // Every offer links to /offer/<id> on this server, which is the page its offer screen
        // fetches.
        fun offer(id: Int) = """{"id":$id,"appId":"com.example.app$id","appName":"App $id","target":"app","link":"$host/offer/$id"}"""
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = when {
                path == "/api/cpadrawer" -> """{"offers":[${offer(1)}]}"""
                path == "/api/categories" -> """[{"id":5,"name":"Games"}]"""
                // The market call returns offer 50 for any query, so "App 50" is the category's
                // offer.
                path == "/api/market" -> """{"offers":[${offer(50)}]}"""
                path == "/offer/missing" -> "{}"
                // The title takes the id from the path, so /offer/50 gives "About 50". The one
                // paragraph holds HTML that renders as "Plays well".
                path.startsWith("/offer/") -> """{"content":{"title":"About ${path.removePrefix("/offer/")}",""" +
                    """"entities":[{"type":"p","content":"Plays <b>well</b>"}]}}"""
                else -> "{}"
            }.toByteArray()
            // The length header has to match the body bytes. Only the "missing" page answers 404.
            exchange.sendResponseHeaders(if (path == "/offer/missing") 404 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The property is set before the providers start. tearDown clears it, so the next test
        // uses its own port.
        System.setProperty("cpa.api.host", "$host/")
        AppStart.startProviders()
    }

    @After
    fun tearDown() {
        // A test's WorkManager is a static: later tests get the default one again.
        WorkManagerImpl.setDelegate(null)
        // stop(0) closes the server at once instead of waiting for open exchanges.
        server.stop(0)
        System.clearProperty("cpa.api.host")
    }

    private fun texts(activity: Activity): List<String> =
        mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, out: MutableList<String>) {
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /**
     * Each of up to 200 rounds idles the main looper 50 ms and then searches the whole decor view
     * for an exact text match. It returns null if the text never appears, so callers use !! to
     * fail.
     */
    private fun waitFor(activity: Activity, text: String): TextView? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            find(activity.window.decorView, text)?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Searches depth first and returns the first TextView whose whole text equals the target.
     */
    private fun find(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun theOffersListShowsItsSectionsAndATappedOfferOpensItsPage() {
        val list = Robolectric.buildActivity(EetCpaOffersListActivity::class.java).setup().get()

        // Waits for the category's offer, which the list shows only after the market response
        // arrives.
        val categoryOffer = waitFor(list, "App 50")!!
        assertTrue(texts(list).containsAll(listOf("App 1", "Games", "App 50")))

        var row: View = categoryOffer
        // The label may not be clickable itself, so the loop climbs to the nearest ancestor with a
        // click listener, which is the offer row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // Robolectric records the started intent instead of launching it. Building the offer
        // screen from that intent carries the tapped offer over.
        val next = shadowOf(list).nextStartedActivity
        assertEquals(EetCpaOfferActivity::class.java.name, next.component!!.className)

        val offer = Robolectric.buildActivity(EetCpaOfferActivity::class.java, next).setup().get()
        // "Plays <b>well</b>" reads "Plays well" once the HTML is rendered.
        assertTrue(waitFor(offer, "Plays well") != null)
        assertTrue(texts(offer).containsAll(listOf("App 50", "About 50")))
    }

    @Test
    fun choosingTopRatedOnTheBottomNavigationShowsEveryOfferOnItsPage() {
        val list = Robolectric.buildActivity(EetCpaOffersListActivity::class.java).setup().get()
        waitFor(list, "App 50")!!
        list.findViewById<View>(R.id.item_top_rated).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = mutableListOf<String>().also { collect(list.findViewById(R.id.container), it) }
        // The top-rated page lists the drawer offer and the category offer, and nothing else with
        // text. Sorting leaves their order unchecked.
        assertEquals(listOf("App 1", "App 50"), page.sorted())
        assertEquals(View.GONE, list.findViewById<View>(R.id.explore_header).visibility)
    }

    /**
     * Unlike waitFor, this returns whether done held. It checks once more after the last of 200
     * rounds.
     */
    private fun waitUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Builds, without setting up, an offer screen whose "cpa_offer" extra links to the given page
     * path on the local server.
     */
    private fun offerPage(id: Long, page: String) = Robolectric.buildActivity(EetCpaOfferActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), EetCpaOfferActivity::class.java).putExtra("cpa_offer",
            CpaOffer(id, "com.example.app$id", "App $id", target = "app", link = "http://127.0.0.1:${server.address.port}/offer/$page")))

    @Test
    fun anOfferPageAnsweredWithAnErrorClosesWithTheErrorToast() {
        val offer = offerPage(7, "missing").setup().get()

        // The 404 page finishes the screen and shows the generic error toast.
        assertTrue(waitUntil { offer.isFinishing })
        assertEquals(offer.getString(R.string.toast_an_error_occurred), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anOfferInstalledAfterTheInstallTapIsRecorded() {
        val app = RuntimeEnvironment.getApplication()
        // Installs a test WorkManager built from the app's own configuration. tearDown removes it
        // again.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as Configuration.Provider).workManagerConfiguration)
        val offer = offerPage(50, "50").setup().get()
        waitFor(offer, "Plays well")!!
        // The install button sits at the end of the list. Scrolling there binds it so waitFor can
        // find it.
        offer.findViewById<RecyclerView>(R.id.recycler_view).run { scrollToPosition(adapter!!.itemCount - 1) }

        val install = waitFor(offer, offer.getString(R.string.cpa_offer_install))!!
        install.performClick()
        // The tap opens the store page for the offer's appId.
        assertEquals("market://details?id=com.example.app50", shadowOf(offer).nextStartedActivity.dataString)

        // The tap stores the offer as pending (install time 0); the install is then recorded.
        val database = GlobalContext.get().get<CpaInstallsDatabase>()
        // Reads install_ms straight from the table, giving null when the package has no row.
        fun installedAt(): Long? = database.openHelper.readableDatabase.query("SELECT install_ms FROM cpa_install WHERE package_name = ?", arrayOf("com.example.app50"))
            .use { if (it.moveToFirst()) it.getLong(0) else null }
        // Right after the tap, the offer is stored as pending with an install time of 0.
        assertTrue(waitUntil { installedAt() == 0L })
        // Installing the package and broadcasting PACKAGE_ADDED, as the system does for a real
        // install, makes the row's install time positive.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.app50" })
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.app50")))
        assertTrue(waitUntil { (installedAt() ?: 0L) > 0L })
    }
}
