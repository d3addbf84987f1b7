package easy.launcher

import easy.launcher.data.weather.WeatherDataSource

/** The weather source the launcher's weather views refresh from (made per lookup by Koin). */
class WeatherSync(val weatherDataSource: WeatherDataSource)
