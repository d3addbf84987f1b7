/*
 * Wraps one private SharedPreferences file named by context.sharedPreferencesName() and offers
 * typed get and put overloads, picked by the type of the default or value. Puts apply
 * asynchronously unless commit is true, which writes synchronously; the counters always commit. A
 * key's timestamp is stored under that key plus ".last_modified".
 */
package easy.launcher

import android.content.Context
import android.content.SharedPreferences

open class SharedPreferencesManager(context: Context) {

    open val preferences: SharedPreferences = context.getSharedPreferences(
        context.sharedPreferencesName(), Context.MODE_PRIVATE
    )

    fun getEditor(): SharedPreferences.Editor = preferences.edit()

    /**
     * Marked operator, so the Boolean read can be written as prefs[key, false].
     */
    operator fun get(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)
    fun put(key: String, value: Boolean, commit: Boolean = false) {
        val prefs = getEditor().putBoolean(key, value)
        if (commit) prefs.commit() else prefs.apply()
    }

    fun get(key: String, default: Int): Int = preferences.getInt(key, default)
    fun put(key: String, value: Int, commit: Boolean = false) {
        val prefs = getEditor().putInt(key, value)
        if (commit) prefs.commit() else prefs.apply()
    }

    fun get(key: String, default: Long): Long = preferences.getLong(key, default)
    fun put(key: String, value: Long, commit: Boolean = false) {
        val prefs = getEditor().putLong(key, value)
        if (commit) prefs.commit() else prefs.apply()
    }

    fun get(key: String, default: Float): Float = preferences.getFloat(key, default)

    fun get(key: String, default: String?): String? = preferences.getString(key, default)
    fun put(key: String, value: String?, commit: Boolean = false) {
        val prefs = getEditor().putString(key, value)
        if (commit) prefs.commit() else prefs.apply()
    }

    fun get(key: String, default: Set<String>?): Set<String>? = preferences.getStringSet(key, default)
    fun put(key: String, value: Set<String>?, commit: Boolean = false) {
        val prefs = getEditor().putStringSet(key, value)
        if (commit) prefs.commit() else prefs.apply()
    }

    fun contains(key: String): Boolean {
        val prefs = preferences
        return prefs.all.keys.contains(key)
    }
    /**
     * A missing key counts from 0, so the first call stores and returns 1.
     */
    fun increment(key: String): Int {
        val newValue = get(key, 0) + 1
        put(key, newValue, commit = true)
        return newValue
    }
    fun decrement(key: String): Int {
        // Floors at 0: a stored 3 becomes 2, while 0 stays 0 and is written again.
        val newValue = (get(key, 0) - 1).coerceAtLeast(0)
        put(key, newValue, commit = true)
        return newValue
    }
    /**
     * For key "sync" this stores a Long under "sync.last_modified", using apply.
     */
    fun setLastModifiedTimestamp(key: String, timestamp: Long = System.currentTimeMillis()) {
        put(key = "$key.last_modified", value = timestamp)
    }
    fun getLastModifiedTimestamp(key: String): Long {
        // Returns 0 when no timestamp was ever set.
        return get(key = "$key.last_modified", default = 0L)
    }
    fun remove(key: String) {
        // Removes only this key; a matching ".last_modified" entry stays.
        getEditor().remove(key).apply()
    }
    companion object
}
