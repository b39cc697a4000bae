/*
 * Keeps a persisted set of ids for banners the user should no longer see, stored as one string set
 * in a Preferences DataStore. saveBanners reads that set once and filters an incoming list against
 * it. It then drops the ids of banners that have lost their invisible condition. insertBanner adds
 * a banner's id or removes it, depending on that banner's own condition. Both paths write through
 * addOrRemove, which turns storage failures into AppError.LocalStorageException while still
 * letting coroutine cancellation propagate.
 */
package com.torronor.majica.datalocal.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.local.store.BannerLocalSource
import com.torronor.majica.datalocal.catchingLocalStorageException
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.BannerData
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import logging.Logger2
import storage.errors.LocalStorageErrorMapper

class DataStoreBannerLocalDataSource(
    private val store: DataStore<Preferences>,
    private val localErrorMapper: LocalStorageErrorMapper
) : BannerLocalSource {

    /**
     * Example: stored {"1","2"}, incoming ids 1 (invisible), 2 (visible) and 3 (invisible) returns
     * banners 2 and 3 and leaves {"1"} stored; a null or empty list returns an empty list without
     * touching storage.
     */
    override suspend fun saveBanners(
        bannerDataList: List<BannerData>?
    ): Result<List<BannerData>, AppError.LocalStorageException> =
        binding {
            val ids = bannerDataList.orEmpty()

            Logger2.log("bannerDataList=${bannerDataList?.size}")

            if (ids.isNullOrEmpty()) return@binding emptyList<BannerData>()

            // An IOException on read counts as an empty set, so every invisible banner passes the
            // filter; any other failure is mapped to Err, and bind stops the whole binding there.
            val currentIds = store.data
                .map { prefs -> prefs[invisibleBannerIdsKey].orEmpty() }
                .catch { exception ->
                    if (exception is IOException) emit(emptySet()) else throw exception
                }
                .distinctUntilChanged()
                .catchingLocalStorageException(localErrorMapper)
                .first()
                .bind()
            Logger2.log("ids=$currentIds")

            // Banners without the invisible condition are visible again, so their ids get removed
            val removeIds = mutableSetOf<String>()
            val resultIds = ids.mapNotNull { data ->
                val id = data.id.toString()
                Logger2.log("id=$id, invisibleCondition=${data.invisibleCondition}")
                // An invisible-condition banner is returned only while its id is not yet stored;
                // it is never added to the set here.
                if (data.invisibleCondition) {
                    data
                        .takeIf {
                            currentIds.contains(id).not()
                        }
                } else {
                    removeIds.add(id)
                    data
                }
            }
            Logger2.log("remove=${removeIds} -> ${resultIds.size}")

            // Removal runs after filtering, so a failed write makes the call return Err instead of
            // the filtered list.
            addOrRemove(ids = removeIds, add = false).bind()

            resultIds
        }

    /**
     * Returns Ok even when the id was already present or absent, since set plus and minus ignore
     * duplicates.
     */
    override suspend fun insertBanner(data: BannerData): Result<Unit, AppError> =
        addOrRemove(ids = setOf(data.id.toString()), add = data.invisibleCondition)

    private suspend fun addOrRemove(
        ids: Set<String>,
        add: Boolean
    ): Result<Unit, AppError.LocalStorageException> {
        val result: Result<Unit, Throwable> = try {
            // edit performs the read and write as a single transaction, so the new set is derived
            // from the latest stored value.
            store.edit { prefs ->
                val currentIds = prefs[invisibleBannerIdsKey].orEmpty()
                val newIds = if (add) currentIds + ids else currentIds - ids
                Logger2.log("ids=$ids, add=$add, currentIds=$currentIds -> $newIds")
                prefs[invisibleBannerIdsKey] = newIds
            }
            Ok(Unit)
        } catch (exception: Throwable) {
            Err(exception)
        }
        // Cancellation is rethrown rather than mapped, so the calling coroutine still stops.
        if (result is Err && result.error is CancellationException) throw result.error
        return when (result) {
            is Ok -> result
            is Err -> Err(localErrorMapper.invoke(result.error))
        }
    }

    private companion object {

        // KEYS
        private val invisibleBannerIdsKey = stringSetPreferencesKey(
            name = "com.torronor.majica.datalocal.datasource.BannerLocalDataSource.invisible_banner_ids"
        )
    }
}
