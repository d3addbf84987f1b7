package easy.launcher

/** Where the application's task settings are kept. */
class SettingsStore
