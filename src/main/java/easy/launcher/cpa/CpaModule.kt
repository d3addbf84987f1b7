package easy.launcher.cpa

/**
 * The CPA service host; the system property cpa.api.host (such as http://127.0.0.1:8080/) points
 * it elsewhere.
 */
fun cpaApiHost(): String = System.getProperty("cpa.api.host") ?: "https://cpa.service.example/"
