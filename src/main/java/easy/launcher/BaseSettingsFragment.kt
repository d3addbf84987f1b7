package easy.launcher

import androidx.preference.PreferenceFragmentCompat

/** The base of the app's settings pages: a preference fragment on the app's default preferences. */
abstract class BaseSettingsFragment : PreferenceFragmentCompat()
