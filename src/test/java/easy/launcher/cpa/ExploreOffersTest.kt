/*
 * Checks how ExploreViewModel loads against a local HttpServer reached through "cpa.api.host". The
 * drawer offers become the explore list, minus apps already installed. Each category is fetched
 * from the market endpoint and kept only if it returns offers, and the first kept one is selected.
 * loadState builds a fresh view model, observes uiState so the LiveData is active, and polls until
 * it holds a SuccessState or ErrorState. categoriesStatus lets a test make the categories call
 * fail.
 */
package easy.launcher.cpa

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.lifecycle.Observer
import com.sun.net.httpserver.HttpServer
import easy.launcher.AppStart
import easy.launcher.ErrorState
import easy.launcher.ExploreContent
import easy.launcher.ResultState
import easy.launcher.SuccessState
import easy.launcher.cpa.ui.fragment.explore.ExploreViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExploreOffersTest {
    private lateinit var server: HttpServer
    /**
     * The HTTP status for /api/categories. Every other path answers with a fixed status.
     */
    private var categoriesStatus = 200

    /**
     * A CPA service on this machine: the drawer's offers, two categories, and a category's market
     * page whose offers are named after the category.
     */
    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/") { exchange ->
            val query = exchange.requestURI.query.orEmpty()
            fun offer(id: Int, app: String) = """{"id":$id,"appId":"$app","appName":"App $id","target":"app"}"""
            val (status, body) = when (exchange.requestURI.path) {
                "/api/cpadrawer" -> 200 to """{"offers":[${offer(1, "com.example.installed")},${offer(2, "com.example.new")}]}"""
                "/api/categories" -> categoriesStatus to """[{"id":5,"name":"Games"},{"id":6,"name":"Tools"}]"""
                "/api/market" -> {
                    // The categoryId is read from the query. Only category 5, Games, gets an
                    // offer, and category 6, Tools, gets an empty list.
                    val category = query.substringAfter("categoryId=").substringBefore('&').toInt()
                    200 to if (category == 5) """{"offers":[${offer(50, "com.example.game")}]}""" else """{"offers":[]}"""
                }
                else -> 404 to "{}"
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("cpa.api.host", "http://127.0.0.1:${server.address.port}/")
        AppStart.startProviders()
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("cpa.api.host")
    }

    private fun loadState(): ResultState<ExploreContent>? {
        val viewModel = ExploreViewModel(RuntimeEnvironment.getApplication(), GlobalContext.get().get())
        viewModel.uiState.observeForever(Observer { })
        var tries = 0
        // Stops after at most 400 rounds of 50 ms sleep and 50 ms looper idling. The value is then
        // returned as it is, even if it is neither state.
        while (viewModel.uiState.value !is SuccessState && viewModel.uiState.value !is ErrorState && tries++ < 400) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return viewModel.uiState.value
    }

    @Test
    fun exploreLeavesOutInstalledAppsAndEmptyCategoriesAndSelectsTheFirst() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.example.installed" })

        // Offer 1's app is installed, so only offer 2 remains for explore. Tools has no offers, so
        // Games is the single sample, holding offer 50, and it is selected.
        val content = (loadState() as SuccessState).data

        assertEquals(listOf("com.example.new"), content.explore.map { it.appId })
        assertEquals(listOf("Games"), content.samples.map { it.category.name })
        assertEquals(listOf(50L), content.samples.single().offers.map { it.id })
        assertTrue(content.samples.single().isSelected)
    }

    @Test
    fun aFailedCategoriesCallFailsTheScreen() {
        // A 500 on categories turns the whole state into an ErrorState, although the drawer call
        // succeeds.
        categoriesStatus = 500
        assertTrue(loadState() is ErrorState)
    }
}
