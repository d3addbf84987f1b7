package easy.launcher

import okhttp3.OkHttpClient

/** The weather module's places over HTTP. */
class HttpApiClient(val client: OkHttpClient) : WeatherLocation
