package easy.launcher

import android.content.Context
import easy.launcher.data.mru.MruMode

/** The launcher's settings in the default preferences file. */
class WorkspacePreferences(context: Context) : SharedPreferencesManager(context) {
    /** Widgets are opaque until the user sets a transparency. */
    val transparencyDefault: Float = 0f

    fun readMruMode(default: MruMode): MruMode = MruMode.valueOf(get("workspace_mru_mode", default.name) ?: default.name)

    /** The last current temperature, rounded, in the unit the weather service reports. */
    fun saveTemperature(temperature: Int) = put("current_temperature", temperature)
}
