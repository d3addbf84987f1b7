package com.ralvolia.feature.games

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import timber.log.Timber

/**
 * Opens the daily web games in a custom tab and closes: the screen's content connects to the
 * browser's custom tabs service, and its effect opens the pending page once that has reported.
 */
class GamesLauncherActivity : ComponentActivity() {
    private val pendingUrlState: MutableState<String?> = mutableStateOf(null)
    private val resultState: MutableState<Any?> = mutableStateOf(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchWebGames()
    }

    private fun launchWebGames() {
        pendingUrlState.value = GAMES_URL
        @Suppress("UNCHECKED_CAST")
        val content = composableLambdaInstance(-781329182, true, WebGamesContent(this, pendingUrlState, resultState))
            as @Composable () -> Unit
        setContent(content = content)
    }

    /** Opens [url] in a custom tab, in the prepared session when the connection gave one. */
    fun openGames(url: String, result: Any) {
        val session = (result as Result<*>).getOrNull() as CustomTabsSession?
        Timber.d("Opening web games, prepared session: ${session != null}")
        val builder = if (session != null) CustomTabsIntent.Builder(session) else CustomTabsIntent.Builder()
        builder.build().launchUrl(this, Uri.parse(url))
    }

    companion object {
        const val GAMES_URL = "https://getjar.com/games/daily-games?source=app"
    }
}
