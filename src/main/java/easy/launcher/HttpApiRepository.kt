package easy.launcher

/** The weather module's data over HTTP. */
class HttpApiRepository(val client: HttpApiClient) : WeatherDataSource, WeatherCache
