package easy.launcher

import timber.log.Timber

/** Told by Clarity when a session starts. */
class ClaritySessionCallback : (String) -> Unit {
    override fun invoke(sessionId: String) {
        Timber.d("onSessionStarted: sessionId=$sessionId")
    }
}
