/*
 * Implements the interface over AppPreferences and parses the stored JSON with GsonUtil on every
 * call, caching nothing.
 */
package storage

import app.prefs.AppPreferences
import com.google.gson.reflect.TypeToken
import com.torronor.majica.datalocal2.utils.GsonUtil
import javax.inject.Inject
import repository.HiddenBannerRepository

/**
 * Reads the ids from listReadSlideBanner, a JSON array of ints.
 */
class HiddenBannerRepositoryImpl @Inject constructor(
    private val preferences: AppPreferences,
) : HiddenBannerRepository {

    /**
     * A null from GsonUtil becomes an empty list, so callers never receive null.
     */
    override fun getHiddenBannerIds(): List<Int> =
        GsonUtil.fromJson<List<Int>>(preferences.getListReadSlideBanner(), IntListTypeToken().type) ?: emptyList()

    /**
     * Subclassing TypeToken keeps the element type that erasure would drop, so Gson builds Int
     * elements instead of the doubles it uses for untyped numbers.
     */
    private class IntListTypeToken : TypeToken<ArrayList<Int>>()
}
