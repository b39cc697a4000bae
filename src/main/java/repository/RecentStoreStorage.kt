package repository

import app.prefs.AppPreferences

/**
 * Keeps the serial ids of the stores the user opened the timeline for, most recent last.
 */
interface RecentStoreStorage {
    val preferences: AppPreferences
}
