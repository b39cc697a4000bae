/*
 * Copies settings, tokens and counters from the legacy SecureTokenStore into AlnovanStore on the
 * IO dispatcher. It does nothing once settingsStore.prefs.migrateSuccess is true. Device flags and
 * tokens are copied first. The run then stops early, calling markDone, when there is no access
 * token or the user is a visitor member. Otherwise it saves the token through AuthRepository,
 * converts the stored JSON lists and calls markDone.
 */
package com.torronor.majica.domain2.usecase

import repository.AuthRepository
import com.torronor.majica.datalocal2.utils.GsonUtil
import com.torronor.majica.domain.model.AccessToken
import com.google.gson.reflect.TypeToken
import app.dispatch.DispatcherProvider
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.withContext
import calvomex.SecureTokenStore
import app.storage.AlnovanStore

class MigrateDataLocalUseCase(
    private val settingsStore: AlnovanStore,
    private val localPrefs: SecureTokenStore,
    private val authRepository: AuthRepository,
    private val appCoroutineDispatchers: DispatcherProvider,
) {

    suspend operator fun invoke() = withContext(appCoroutineDispatchers.io) {
        if (settingsStore.prefs.migrateSuccess) return@withContext
        // Only a true legacy flag is written, so a false value leaves the existing setting
        // unchanged; the same holds for both registration flags below.
        if (localPrefs.isNotificationSettingRequired)
            settingsStore.prefs.notificationEnabled = localPrefs.isNotificationSettingRequired
        val firebaseToken = localPrefs.firebaseToken
        if (firebaseToken?.isNotEmpty() == true) {
            settingsStore.prefs.firebaseToken = firebaseToken
        }
        val objectId = localPrefs.objectId
        if (objectId?.isNotEmpty() == true) {
            settingsStore.prefs.objectId = objectId
        }
        if (localPrefs.isDeviceTokenRegistered)
            settingsStore.prefs.isDeviceTokenRegistered = localPrefs.isDeviceTokenRegistered
        if (localPrefs.isObjectIdRegistered)
            settingsStore.prefs.isObjectIdRegistered = localPrefs.isObjectIdRegistered
        // The error count is only carried over if the last error was within the past day
        var mBassErrorCount = 0
        // Times are in seconds. An error 10 hours ago gives 36000 <= 86400, so the count is
        // copied. Older errors reset it to 0. abs also accepts a stored time up to a day in the
        // future. A recent time with no stored count yields the getInt default of -1.
        if (abs(System.currentTimeMillis() / 1000 - localPrefs.primary.mBassErrorLastTime) <= 24 * 3600) {
            mBassErrorCount = localPrefs.primary.prefs.getInt("KEY_MBASS_ERROR_COUNT", -1)
        }
        settingsStore.prefs.mBassErrorCount = mBassErrorCount
        settingsStore.prefs.mBassErrorLastTime = localPrefs.primary.mBassErrorLastTime
        // A missing key yields -1L, which is copied unchanged.
        val nCMBDeviceTokenLastTime = localPrefs.primary.prefs.getLong("KEY_NCMB_DEVICE_TOKEN_LAST_TIME", -1L)
        settingsStore.prefs.mBassDeviceTokenLastTime = nCMBDeviceTokenLastTime

        if (localPrefs.popinfoId.isNotEmpty()) {
            settingsStore.prefs.popInfoId = localPrefs.popinfoId
        }
        val deviceToken = localPrefs.mbassDeviceToken
        if (deviceToken?.isNotEmpty() == true) {
            settingsStore.prefs.deviceTokenMbass = deviceToken
        }

        // Without an access token the token, banner and alnovan values below are never migrated.
        if (localPrefs.accessToken.isEmpty()) {
            settingsStore.markDone()
            return@withContext
        }

        // A null value becomes empty and so is false. The comparison ignores case, so
        // "visitormember" also matches.
        val isRequestChannelMessageMbass = (localPrefs.primary).legacyPrefs.getString("KEY_LIGHT_MEMBER", null).orEmpty().let {
                it.isNotEmpty() && it.lowercase() == "VisitorMember".lowercase()
            }
        if (isRequestChannelMessageMbass) {
            settingsStore.markDone()
            return@withContext
        }
        val deviceIdNCMB = localPrefs.primary.prefs.getString("key_device_id", null)
        // The old-default flag is only ever set to true here, never cleared.
        if (deviceIdNCMB?.isNotEmpty() == true && localPrefs.accessToken.isNotEmpty()) {
            settingsStore.prefs.isSaveAppOldDefault = true
        }

        val accessToken = AccessToken(
            accessToken = localPrefs.accessToken,
            uuid = UUID.randomUUID().toString(),
        )
        authRepository.saveAccessToken(accessToken)

        settingsStore.prefs.lastTimeShowBannerExpire =
            localPrefs.primary.prefs.getString("KEY_LAST_TIME_SHOW_NOTICE", null) ?: ""
        settingsStore.prefs.shownPopupSpecialBannerIds =
            localPrefs.primary.prefs.getString("KEY_ID_POPUP_RECOMMEND", null)
                .let {
                    val type = object : TypeToken<List<String>>() {}.type
                    // A null parse result becomes an empty list. The ids are stored comma-joined,
                    // so ["a","b"] becomes "a,b".
                    GsonUtil.fromJson<List<String>>(it, type) ?: emptyList()
                }.joinToString(",")

        settingsStore.prefs.isIncorporated = localPrefs.primary.prefs.getBoolean("KEY_INCORPORATED_ID_LINK", false)
        // A missing key passes -1 to saveIndex.
        val listNmarksAlnovan = localPrefs.primary.prefs.getInt("key_list_nmarks_alnovan", -1)
        settingsStore.saveIndex(listNmarksAlnovan)
        val listDeleteMessageAlnovan = localPrefs.primary.prefs.getString("key_list_delete_message_alnovan", null)
            .let {
                val type = object : TypeToken<ArrayList<Long>>() {}.type
                // The JSON is parsed as an ArrayList<Long>, and a null result becomes an empty
                // list before the ids are added.
                GsonUtil.fromJson<List<Long>>(it, type) ?: emptyList()
            }
        settingsStore.addAlnovanIds(listDeleteMessageAlnovan)

        // Each path that reaches the end or an early return after the token check calls markDone.
        settingsStore.markDone()
    }
}
