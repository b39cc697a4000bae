package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's default preferences, where AppPreferences keeps the push registration (objectId) read
 * by the sign-in and registration steps.
 */
fun Context.getAuthPrefs(): SharedPreferences =
    getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
