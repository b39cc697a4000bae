package me.prilarel.common.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Base of the SharedPreferences-backed repositories: opens a private preferences file and writes
 * one value by its type.
 */
abstract class PrefsRepo(protected val context: Context) {

    protected fun Context.openPrefs(name: String): SharedPreferences =
        getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * A null value removes the key, so a later read gets the reader's default.
     */
    protected fun SharedPreferences.savePref(key: String, value: Any?) {
        val editor = edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, GsonHelper.toJson(value))
        }
        editor.apply()
    }
}
