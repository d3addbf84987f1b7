package easy.launcher

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * A preference as LiveData: holds the stored value (or the default) while observed and follows
 * every change of the key. kind: 0 boolean, 1 int, 2 string.
 */
class PreferenceValue<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val default: T,
    private val kind: Int,
) : LiveData<T>(), SharedPreferences.OnSharedPreferenceChangeListener {

    @Suppress("UNCHECKED_CAST")
    private fun read(): T = when (kind) {
        0 -> preferences.getBoolean(key, default as Boolean)
        1 -> preferences.getInt(key, default as Int)
        else -> preferences.getString(key, default as String?)
    } as T

    override fun onActive() {
        value = read()
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
        if (changedKey == key) value = read()
    }
}
