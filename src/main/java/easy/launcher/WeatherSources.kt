package easy.launcher

/*
 * The roles the weather module's Koin definitions (DefinitionLambda 14, DiModuleFactory 2 to 6)
 * bind their objects to.
 */

/** The weather module's remote data. */
interface WeatherDataSource

/** The weather module's cached data. */
interface WeatherCache

/** The weather module's repository. */
interface WeatherRepository

/** The weather module's stored choices. */
interface WeatherPreferences

/** The weather module's places. */
interface WeatherLocation

/** The weather module's stored settings. */
interface WeatherStore

/** Where the weather repository gets its places. */
interface WeatherLocationSource

/** Where the weather repository gets its forecasts. */
interface WeatherRemoteSource

/** The weather service client of the remote data source. */
interface WeatherApiClient
