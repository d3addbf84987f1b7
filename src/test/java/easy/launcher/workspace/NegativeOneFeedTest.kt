package easy.launcher.workspace

import com.ralvolia.api.launcher.LauncherApis
import com.ralvolia.api.location.LocationApis
import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.weather.WeatherApis
import com.sun.net.httpserver.HttpServer
import easy.launcher.ApiResultCallAdapterFactory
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The feed's refresh fills each section from the local server; a section that fails doesn't hold back the others. */
@RunWith(RobolectricTestRunner::class)
class NegativeOneFeedTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val query = exchange.requestURI.query.orEmpty()
            val body = when {
                path == "/potd" -> """[{"startDate":"2026-12-16","title":"Lake","imageUrl":"http://x/1.jpg"},
                    {"startDate":"2026-12-16","title":"Lake again","imageUrl":"http://x/2.jpg"},
                    {"startDate":"2026-12-15","title":"Hill","imageUrl":"http://x/3.jpg"}]"""
                path == "/categories" -> """[{"id":4,"name":"Top"},{"id":9,"name":"Sport"}]"""
                path == "/categories/4/articles" && "limit=25" in query ->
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
    fun stop() = server.stop(0)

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
