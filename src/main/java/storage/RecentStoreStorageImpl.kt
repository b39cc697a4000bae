package storage

import app.prefs.AppPreferences
import com.google.gson.reflect.TypeToken
import com.torronor.majica.datalocal2.utils.GsonUtil
import javax.inject.Inject
import repository.RecentStoreStorage

/**
 * Stores the ids as a JSON array of ints in listReadSlideBanner.
 */
class RecentStoreStorageImpl @Inject constructor(
    override val preferences: AppPreferences,
) : RecentStoreStorage {

    /** The stored ids; empty when nothing is stored yet or the JSON does not parse. */
    fun loadIntList(): List<Int> {
        val json = preferences.getListReadSlideBanner()
        return GsonUtil.fromJson<List<Int>>(json, IntListTypeToken().type) ?: emptyList()
    }

    private class IntListTypeToken : TypeToken<ArrayList<Int>>()
}
