package easy.launcher.weather

import easy.launcher.UserPreferences

/** The current weather's source for the home screen, with the user's preferences it follows. */
class CurrentWeatherProvider(val userPreferences: UserPreferences)
