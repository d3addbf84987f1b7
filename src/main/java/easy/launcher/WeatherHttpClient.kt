package easy.launcher

import okhttp3.OkHttpClient

/** The weather module's settings over HTTP. */
class WeatherHttpClient(val client: OkHttpClient) : WeatherStore
