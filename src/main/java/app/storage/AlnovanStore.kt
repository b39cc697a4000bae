/*
 * Keeps two id lists, an index and a completion flag in AppPreferences, storing each list as a
 * JSON string through GsonUtil. Every read parses the stored string again, and addAlnovanIds reads
 * the whole list, merges into it and writes the whole list back.
 */
package app.storage

import app.domain.repository.AlnovanRepository
import logging.Logger2
import app.prefs.AppPreferences
import com.torronor.majica.datalocal2.utils.ArrayListTypeToken
import com.torronor.majica.datalocal2.utils.GsonUtil
import com.google.gson.reflect.TypeToken

class AlnovanStore(private val sharedPrefersManager: AppPreferences) : AlnovanRepository {

    /** The preferences this store reads and writes. */
    @JvmField
    val prefs: AppPreferences = sharedPrefersManager

    override fun loadAlnovanIds(): List<Long> {
        val json = sharedPrefersManager.listDeleteMessAlnovan
        return try {
            // A null parse result and any exception both end as an empty list, so callers never
            // see a parse failure here.
            GsonUtil.fromJson<List<Long>>(json, ArrayListTypeToken().type) ?: emptyList()
        } catch (e: Exception) {
            Logger2.error("Parse json error ${e.message}")
            emptyList()
        }
    }
    override fun loadIntList(): List<Int> {
        val json = sharedPrefersManager.listReadSlideBanner
        val type = IntListTypeToken().type
        // A null result becomes an empty list, but nothing here catches an exception from the
        // parse, so one reaches the caller.
        return GsonUtil.fromJson<List<Int>>(json, type) ?: emptyList()
    }

    class IntListTypeToken : TypeToken<ArrayList<Int>>()

    override fun isValidIndex(size: Int): Boolean {
        val mark = sharedPrefersManager.nMarkAlnovan
        val isValid = mark in 0 until size
        /**
         * An out-of-range mark is overwritten with size itself: with size 3 and a stored mark of
         * 5, this returns false and stores 3.
         */
        if (!isValid) {
            saveIndex(size)
        }
        return isValid
    }

    override fun addAlnovanIds(listMessageAlnovan: List<Long>) {
        val listDeleteMessAlnovan = mutableListOf<Long>().apply {
            addAll(loadAlnovanIds())
        }
        // The list being built is checked, so repeats inside the input are also dropped while
        // order is kept: stored [1, 2] plus [2, 3, 3] is saved as [1, 2, 3].
        listMessageAlnovan.forEach { alnovanId ->
            if (!listDeleteMessAlnovan.contains(alnovanId)) {
                listDeleteMessAlnovan.add(alnovanId)
            }
        }
        sharedPrefersManager.listDeleteMessAlnovan = GsonUtil.toJson(listDeleteMessAlnovan)
    }

    override fun markDone() {
        sharedPrefersManager.migrateSuccess = true
    }

    override fun saveIndex(index: Int) {
        sharedPrefersManager.nMarkAlnovan = index
    }
}
