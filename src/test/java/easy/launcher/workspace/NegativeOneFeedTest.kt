package easy.launcher.workspace

import com.ralvolia.api.launcher.LauncherApis
import com.ralvolia.api.location.LocationApis
import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.weather.WeatherApis
import com.sun.net.httpserver.HttpServer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import easy.launcher.ApiResultCallAdapterFactory
import easy.launcher.AppStart
import easy.launcher.Launcher
import easy.launcher.CpaApi
import easy.launcher.ErrorState
import easy.launcher.LoadingState
import easy.launcher.NewsArticle2
import easy.launcher.SuccessState
import easy.launcher.UserPreferences
import easy.launcher.data.location.LocationService
import easy.launcher.data.potd.PhotoOfTheDayRepository
import easy.launcher.data.weather.WeatherDataSource
import easy.launcher.workspace.viewmodel.WorkspaceViewModel
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The feed's refresh fills each section from the local server; a section that fails doesn't hold back the others. */
@RunWith(RobolectricTestRunner::class)
class NegativeOneFeedTest {
    @Volatile
    private var potdRequests = 0

    private val imageRequests = java.util.concurrent.CopyOnWriteArrayList<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val query = exchange.requestURI.query.orEmpty()
            if (path.startsWith("/img/")) {
                imageRequests += path
                val png = java.io.ByteArrayOutputStream().also {
                    javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
                }.toByteArray()
                exchange.sendResponseHeaders(200, png.size.toLong())
                exchange.responseBody.use { it.write(png) }
                return@createContext
            }
            val host = "http://127.0.0.1:${address.port}/img"
            val body = when {
                path.endsWith("/potd") -> { potdRequests++; """[{"startDate":"2026-12-16","title":"Lake","imageUrl":"$host/1.png"},
                    {"startDate":"2026-12-16","title":"Lake again","imageUrl":"http://x/2.jpg"},
                    {"startDate":"2026-12-15","title":"Hill","imageUrl":"http://x/3.jpg"}]""" }
                path.endsWith("/categories") -> """[{"id":4,"name":"Top"},{"id":9,"name":"Sport"}]"""
                path.endsWith("/categories/4/articles") && "limit=25" in query ->
                    """[{"id":1,"title":"First","pageUrl":"http://x/a","imageUrl":"http://x/a.jpg"}]"""
                path == "/api/cpadrawer" && "results=15" in query ->
                    """{"offers":[{"id":7,"appId":"com.example.game","appName":"Game"}]}"""
                else -> null
            }
            val bytes = (body ?: "{}").toByteArray()
            exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private inline fun <reified T> api(): T = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/")
        .addCallAdapterFactory(ApiResultCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)

    @After
    fun stop() {
        server.stop(0)
        hosts.forEach { System.clearProperty(it) }
    }

    private val hosts = listOf("launcher.api.host", "news.api.host", "cpa.api.host", "sponsored.api.host")

    /** Runs the main looper while the feed's loads (some delayed up to 2 s) finish on their threads. */
    private fun awaitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** The texts on the feed in order, each with the clickable node it is in (if any). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun texts(feed: NegativeOne): List<Pair<String, SemanticsNode?>> {
        val out = mutableListOf<Pair<String, SemanticsNode?>>()
        fun walk(node: SemanticsNode, clickable: SemanticsNode?) {
            val target = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text to target }
            node.children.forEach { walk(it, target) }
        }
        // The page's content is composed once the pager has laid it out.
        val root = feed.composeView!!.getChildAt(0) as ViewRootForTest? ?: return out
        // Robolectric draws no frames, and the lazy list lays out its new items when drawn.
        root.measureAndLayoutForTest()
        walk(root.semanticsOwner.unmergedRootSemanticsNode, null)
        return out
    }

    /** The pictures on the feed (Coil loads them into image views). */
    private fun images(view: android.view.View): List<android.widget.ImageView> = when (view) {
        is android.widget.ImageView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    fun theLauncherShowsTheFeedLeftOfHomeAndRefreshLoadsItAgain() {
        hosts.forEach { System.setProperty(it, "http://127.0.0.1:${server.address.port}/") }
        AppStart.startProviders()
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        val feed = launcher.binding.negativeOne
        launcher.binding.pager.setCurrentItem(launcher.pages.indexOf(feed), false)
        awaitUntil { texts(feed).map { it.first }.containsAll(listOf("Lake", "Game", "First")) }

        val shown = texts(feed).map { it.first }
        // The first photo is featured, a repeated start date is dropped, the rest go in rows.
        assertTrue(shown.containsAll(listOf("Photo of the day", "Hill", "Cash rewards", "Headlines")))
        assertFalse("Lake again" in shown)
        // Weather without a location falls back to the empty card; no sponsored posts, no section.
        assertTrue("-°C" in shown)
        assertFalse("Sponsored" in shown)

        // The photo of the day's card loads its picture from its address (Robolectric's ImageDecoder
        // can't decode it); the weather card shows its icon.
        awaitUntil { "/img/1.png" in imageRequests }
        awaitUntil { images(feed).any { it.drawable != null } }

        // The refresh button beside the title loads the feed again.
        val requests = potdRequests
        texts(feed).first { it.first == "Refresh" }.second!!.config[SemanticsActions.OnClick].action!!.invoke()
        awaitUntil { potdRequests > requests }

        // An offer's name opens that offer.
        texts(feed).first { it.first == "Game" }.second!!.config[SemanticsActions.OnClick].action!!.invoke()
        val offer = org.robolectric.Shadows.shadowOf(launcher).nextStartedActivity
        assertEquals("easy.launcher.cpa.ui.EetCpaOfferActivity", offer.component!!.className)
        assertEquals(7L, offer.getParcelableExtra<easy.launcher.cpa.data.api.model.CpaOffer>("cpa_offer")!!.id)

        // The games card opens the games, started from the home screen.
        texts(feed).first { it.first == "GAMES" }.second!!.config[SemanticsActions.OnClick].action!!.invoke()
        val games = org.robolectric.Shadows.shadowOf(launcher).nextStartedActivity
        assertEquals("com.ralvolia.feature.games.GamesLauncherActivity", games.component!!.className)
        assertEquals("launcher", games.getStringExtra("start_from"))
    }

    @Test
    fun refreshFillsTheSections() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = WorkspaceViewModel(
            app,
            LocationService(app, api<LocationApis>()),
            WeatherDataSource(app, api<WeatherApis>()),
            api<NewsApis>(),
            UserPreferences(app),
            PhotoOfTheDayRepository(app, api<LauncherApis>()),
            api<CpaApi>(),
        )
        viewModel.refresh()
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            val state = viewModel.uiState.value
            if (listOf(state.weather, state.potd, state.news, state.spoco, state.cpaOffers).none { it is LoadingState<*> }) break
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        val state = viewModel.uiState.value
        assertEquals(listOf("Lake", "Lake again", "Hill"), ((state.potd as SuccessState<*>).data as List<*>).map { (it as com.ralvolia.api.launcher.model.potd.PhotoOfTheDay).title })
        assertEquals(listOf("First"), ((state.news as SuccessState<*>).data as List<*>).map { (it as NewsArticle2).title })
        assertEquals(1, ((state.cpaOffers as SuccessState<*>).data as List<*>).size)
        // No location in the test device, and no sponsored-posts service bound: those sections fail alone.
        assertTrue(state.weather is ErrorState<*>)
        assertTrue(state.spoco is ErrorState<*>)
        assertTrue(state.hasData())
    }
}
