/*
 * Persists the app's local state in SharedPreferences, including flags, tokens, timestamps,
 * counters and JSON-serialized entities. Every member except the login-flag pair and the
 * light-member pair reads and writes one lazily opened file through prefs. Those two pairs each
 * open their own file by name. Objects and lists go through GsonHelper as JSON strings and come
 * back through private extension helpers that fall back to null or an empty list. Several getters
 * depend on a matching saver having run first, such as the notice and recommend-popup interval
 * checks, which compare against a millisecond timestamp their savers write.
 */
package me.prilarel.data.repo

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.google.gson.reflect.TypeToken
import java.security.GeneralSecurityException
import java.util.UUID
import java.util.concurrent.TimeUnit
import me.prilarel.common.util.GsonHelper
import me.prilarel.common.util.PrefsRepo
import me.prilarel.data.MessageTab
import me.prilarel.data.local.entity.AgreementsDataEntity
import me.prilarel.data.local.entity.AuthenticationEntity
import me.prilarel.data.local.entity.BannerDataEntity
import me.prilarel.data.local.entity.BarImageEntity
import me.prilarel.data.local.entity.CamerasDataEntity
import me.prilarel.data.local.entity.DialogGPSEntity
import me.prilarel.data.local.entity.FieldEntity
import me.prilarel.data.local.entity.HomeMenuEntity
import me.prilarel.data.local.entity.LastCardEntity
import me.prilarel.data.local.entity.MessageEntity
import me.prilarel.data.local.entity.NmarksEntity
import me.prilarel.data.local.entity.NoteDataEntity
import me.prilarel.data.local.entity.PassEntity
import me.prilarel.data.local.entity.ProfileEntity
import me.prilarel.data.local.entity.TutorialsDataEntity
import me.prilarel.data.local.entity.WarningMessageEntity
import me.prilarel.data.local.helper.CryptoHelper
import me.prilarel.data.remote.bean.PriceScanDTO
import me.prilarel.data.remote.params.NmarkParams

/**
 * Implements LocalRepo by mapping each property or call onto one preference key declared below.
 * Renaming any key string leaves values already stored under the old name unreachable.
 */
class DbRepo(context: Context) : PrefsRepo(context), LocalRepo {

    companion object {
        /**
         * Kept in the companion object, so every DbRepo instance in the process shares one
         * decrypted token. An empty value means it has not been loaded yet, which makes
         * accessToken go back to storage and decrypt.
         */
        private var cachedAccessToken = ""
    }

    /**
     * Key strings are the names actually written to disk. Some entries in the same file are
     * written under keys built at runtime: nmark labels, label plus "_none", external-connect
     * labels and KEY_AUTHENTICATION plus a service code.
     */
    private val KEY_DEVICE_ID = "key_device_id"
    private val KEY_DEVICE_TOKEN = "key_device_token"
    private val KEY_HOME_BANNER = "KEY_HOME_BANNER"
    private val KEY_HOME_CALL_CENTER_TEL = "KEY_HOME_CALL_CENTER_TEL"
    private val KEY_HOME_PRICE_SCAN = "KEY_HOME_PRICE_SCAN"
    private val KEY_HOME_CARD_RANK = "KEY_HOME_CARD_RANK"
    private val KEY_BAR_IMAGE = "KEY_BAR_IMAGE"
    private val KEY_UID = "KEY_UID"
    private val KEY_EMAIL_VALIDATION = "KEY_EMAIL_VALIDATION"
    private val KEY_PHONE_VALIDATION = "KEY_PHONE_VALIDATION"
    private val KEY_CACHE_TUTORIAL_DEFAULT = "KEY_CACHE_TUTORIAL_DEFAULT"
    private val KEY_ACCESS_TOKEN = "ACCESS_TOKEN"
    private val KEY_TIME_SHOW_NOTICE = "KEY_TIME_SHOW_NOTICE"
    private val KEY_LAST_TIME_SHOW_NOTICE = "KEY_LAST_TIME_SHOW_NOTICE"
    private val KEY_SHOW_FEATURE_SCAN_GUIDE_POPUP = "KEY_SHOW_FEATURE_SCAN_GUIDE_POPUP"
    private val KEY_MENU = "KEY_MENU"
    private val KEY_GRANTED_PERMISSIONS = "KEY_GRANTED_PERMISSIONS"
    private val KEY_KEY_FIRST_TIME_SHOW_POPUP = "KEY_KEY_FIRST_TIME_SHOW_POPUP"
    private val KEY_LIGHT_MEMBER = "KEY_LIGHT_MEMBER"
    private val KEY_IS_SHOWN_GPS_DIALOG = "KEY_IS_SHOWN_GPS_DIALOG"
    private val KEY_POPINFO_ID = "key_popinfo_id"
    private val KEY_OBJECT_ID = "key_object_id"
    private val KEY_IS_DEVICE_TOKEN_REGISTED = "key_is_device_token_registed"
    private val KEY_IS_OBJECT_ID_REGISTED = "key_is_object_id_registed"

    private val keyDIALOG_GPS = "KEY_DIALOG_GPS"

    private val KEY_FIREBASE_TOKEN = "FIREBASE_TOKEN_1240"
    private val key_profile = "key_profile"
    private val KEY_COUPON_RESERVED = "KEY_COUPON_RESERVED"
    private val KEY_COUPON_EXPIRATION_TERM_DATE = "KEY_COUPON_EXPIRATION_TERM_DATE"
    private val KEY_COUPON_DISPLAY_SELECTING_STORE = "KEY_COUPON_DISPLAY_SELECTING_STORE"

    private val KEY_VIEW_WEB_CHARGE_POLICY = "KEY_VIEW_WEB_CHARGE_POLICY"

    // UCS
    private val KEY_UCS_INTEGRATE_TITLE = "KEY_UCS_INTEGRATE_TITLE"
    private val KEY_UCS_INTEGRATE_DESCRIPTION = "KEY_UCS_INTEGRATE_DESCRIPTION"
    private val KEY_UCS_INTEGRATE_CARD = "KEY_UCS_INTEGRATE_CARD"
    private val KEY_UNIKO_INTEGRATE_POINT = "KEY_UNIKO_INTEGRATE_POINT"
    private val KEY_UNIKO_INTEGRATE_MONEY = "KEY_UNIKO_INTEGRATE_MONEY"
    private val KEY_INCORPORATED_ID_LINK = "KEY_INCORPORATED_ID_LINK"

    private val KEY_POPUP_RECOMMEND = "KEY_ID_POPUP_RECOMMEND"
    private val KEY_LAST_TIME_SHOW_POPUP_RECOMMEND = "KEY_LAST_TIME_SHOW_POPUP_RECOMMEND"
    private val KEY_ID_BANNER_OPENED = "KEY_ID_BANNER_OPENED"
    private val KEY_AGREEMENT = "key_agreements"
    private val KEY_API_LIMIT_CALL = "key_api_limit_call"
    private val KEY_AUTH_METHOD = "AUTH_METHOD"
    private val KEY_AUTH_PIN = "AUTH_PIN_NUMBER"
    private val KEY_AUTH_TOKEN = "auth_token"
    private val KEY_AUTHENTICATION = "KEY_AUTHENTICATION"
    private val KEY_BANNER_PAYMENT_COMPLETE = "key_banner_payment_complete"
    private val KEY_MESSAGE_ID_PAYMENT_COMPLETE = "key_message_id_payment_complete"
    private val KEY_CAMERA = "key_cameras"
    private val KEY_NOTE = "key_notes"
    private val KEY_TUTORIALS = "key_tutorials"
    private val KEY_BANNER = "key_banners"
    private val KEY_INVIATION_BANNER = "key_inviation_banners"
    private val KEY_REG_COMPLETE_INVIATION_BANNER = "key_reg_complete_invitation_banners"
    private val KEY_INVITATION_FIELDS = "key_invitation_fields"
    private val AMOUNT_LAST_CHARGE = "AMOUNT_LAST_CHARGE"
    private val KEY_CHECK_IN_LATITUDE = "KEY_CHECK_IN_LATITUDE"
    private val KEY_CHECK_IN_LONGITUDE = "KEY_CHECK_IN_LONGITUDE"
    private val KEY_CHECK_IN_STORE_ID = "KEY_CHECK_IN_SERIAL_ID"
    private val KEY_DATE_TIME_GV = "date_time_gv"
    private val KEY_DATE_TIME_MSG = "date_time_msg"
    /**
     * Returned by getPrefsDateTime when a timestamp key was never written, so the date-time
     * getters never return null.
     */
    private val DEFAULT_DATETIME = "20010101000000"
    private val KEY_LIST_DELETE_MESSAGE_ALNOVAN = "key_list_delete_message_alnovan"
    private val KEY_LIST_NMARKS = "key_list_nmarks"
    private val KEY_LIST_NMARKS_ALNOVAN = "key_list_nmarks_alnovan"
    private val KEY_TIME_ACCESS_ALNOVAN = "key_time_access_alnovan"
    private val KEY_NEW_MESSAGE = "KEY_NEW_MESSAGE"
    private val KEY_LAST_CARD = "KEY_LAST_CARD"
    private val KEY_IN_APP_REVIEW_AND_OPEN_APP = "key_in_app_review_and_open_app"
    private val KEY_CREATE_PASSWORD_AUTHENTICATION_DATA = "CREATE_PASSWORD_AUTHENTICATION_DATA"
    private val key_payment_volume_control = "key_payment_volume_control"
    private val KEY_METHOD_AUTHENTICATION = "METHOD_AUTHENTICATION"
    private val KEY_NOT_SETTING_AUTHENTICATION = "NOT_SETTING_AUTHENTICATION"
    private val KEY_SETTING_METHOD_AUTH = "KEY_SETTING_METHOD_AUTH"
    private val KEY_TEL_CENTER = "TEL_CALL_CENTER"
    private val KEY_UNAVAILABLE = "key_unavailable"
    private val KEY_REQUIRED_NOTIFICATION_SETTING = "key_required_notification_setting"
    private val KEY_APP_INSTALLED = "KEY_APP_INSTALLED"
    private val KEY_MAJICA_UIID = "KEY_MAJICA_UIID"
    private val KEY_MAJICA_ANDROIDAPP = "MAJICA_ANDROID_APP"
    private val KEY_REF_REGISTER = "REF_REGISTER"
    private val KEY_VISITOR_MEMBER = "visitormember"

    // Alias passed to the crypto helper for the access token
    private val KEY_ALIAS = "com.torronor.majica.common.App"

    /**
     * Opened on first access rather than at construction, via openPrefs with KEY_MAJICA_UIID as
     * the file name. Every key below is stored in this file unless a method opens another one.
     */
    private val prefs by lazy {
        context.openPrefs(KEY_MAJICA_UIID)
    }

    private val isIncorporatedIdLink: Boolean
        get() = prefs.getBoolean(KEY_INCORPORATED_ID_LINK, false)

    private val wasShowGPSDialog: Boolean
        get() = prefs.getBoolean(KEY_IS_SHOWN_GPS_DIALOG, false)

    /**
     * Falls back to DEFAULT_DATETIME only when the key is absent. A stored empty string is
     * returned as it is.
     */
    private fun getPrefsDateTime(key: String): String {
        return prefs.getString(key, null) ?: DEFAULT_DATETIME
    }

    /**
     * Decodes a JSON array stored under key. A missing key passes a null string on, and a null
     * result from GsonHelper becomes an empty list. Unlike getObjectPref, parse exceptions are not
     * caught here.
     */
    private fun <T> SharedPreferences.getListPref(key: String): List<T> {
        val json = getString(key, null)
        return GsonHelper.fromJson(json, object : TypeToken<List<String>>() {}.type) ?: listOf()
    }

    /**
     * Any exception during reading or parsing is swallowed and reported as null, so corrupted JSON
     * looks the same to callers as a value that was never saved.
     */
    private fun <T> SharedPreferences.getObjectPref(key: String, clz: Class<T>): T? {
        return try {
            val json = getString(key, null)
            GsonHelper.fromJson(json, clz)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Both save helpers serialize with GsonHelper and store the JSON as a plain string. The
     * matching getters must therefore decode with a compatible type.
     */
    private fun <T> SharedPreferences.saveListPref(key: String, list: List<T>) {
        val json = GsonHelper.toJson(list)
        savePref(key, json)
    }

    private fun <T> SharedPreferences.saveObjectPref(key: String, value: T) {
        val json = GsonHelper.toJson(value)
        savePref(key, json)
    }

    /**
     * Shows when no timestamp was ever saved, when hour is "0", or when at least hour hours have
     * passed since saveLastTimeShowPopupRecommend. Example: hour "6" with the last showing 7 hours
     * ago gives 25,200,000 ms against 21,600,000 ms, so the result is true. The "0" check runs
     * before parsing. Otherwise hour and the stored value must be decimal numbers, or toLong
     * throws NumberFormatException.
     */
    override fun canShowPopupRecommend(hour: String) : Boolean {
        val lastTime = prefs.getString(KEY_LAST_TIME_SHOW_POPUP_RECOMMEND , null)

        return lastTime.isNullOrEmpty() || hour == "0" || System.currentTimeMillis() - lastTime.toLong() >= TimeUnit.HOURS.toMillis(hour.toLong())
    }

    /**
     * The label itself is the preference key, as written by saveAcceptedLabelExternalConnect. A
     * label never accepted reads false.
     */
    override fun checkLabelExternalConnectIsAccepted(label: String): Boolean {
        return prefs.getBoolean(label, false)
    }

    /**
     * Writes an empty JSON list instead of removing the key, so getIdPopupRecommend returns an
     * empty list afterwards.
     */
    override fun clearPopupRecommend() {
        prefs.saveListPref(KEY_POPUP_RECOMMEND, listOf<String>())
    }

    /**
     * Clears only the main prefs file. The login flag and the light-member marker live in their
     * own files and keep their values.
     */
    override fun clearSharePreference() {
        prefs.edit().clear().apply()
    }

    /**
     * Decrypts the stored ciphertext only while the cache is empty. A missing key is passed to
     * decrypt as an empty string. If decryption yields an empty string, the next read tries again.
     */
    override val accessToken: String get() {
        if (cachedAccessToken.isEmpty()) {
            val encrypted = prefs.getString(KEY_ACCESS_TOKEN, null)
            cachedAccessToken = CryptoHelper.decrypt(KEY_ALIAS, encrypted.orEmpty())
        }

        return cachedAccessToken
    }

    override fun getAgreementData(): AgreementsDataEntity? {
        return prefs.getObjectPref(KEY_AGREEMENT, clz = AgreementsDataEntity::class.java)
    }

    /**
     * Decodes the JSON map written by saveApiLimitCall. A missing key or an unparsable value gives
     * an empty map.
     */
    override val apiLimitCall: Map<String, Long> get() {
        val json = prefs.getString(KEY_API_LIMIT_CALL, null)
        return GsonHelper.fromJson(json, object : TypeToken<Map<String, Long>>() {}.type) ?: emptyMap()
    }

    override val authMethod: String get() {
        return prefs.getString(KEY_AUTH_METHOD, null).orEmpty()
    }

    /**
     * -1 means no PIN has been saved.
     */
    override val authPin: Int get() {
        return prefs.getInt(KEY_AUTH_PIN, -1)
    }

    override val authToken: String get() {
        return prefs.getString(KEY_AUTH_TOKEN, null).orEmpty()
    }

    override fun getAuthentication(): AuthenticationEntity? {
        return prefs.getObjectPref(KEY_AUTHENTICATION, clz = AuthenticationEntity::class.java)
    }

    /**
     * Reads the JSON integer list written by saveBannerIsRead, with an empty list when nothing is
     * stored.
     */
    override fun getBannerIsRead(): List<Int> {
        val json = prefs.getString(KEY_BANNER_PAYMENT_COMPLETE, null)
        return GsonHelper.fromJson(json, object : TypeToken<List<Int>>() {}.type) ?: listOf()
    }

    /**
     * Separate from telCenter, which reads its own key.
     */
    override val callCenterTel: String? get() {
        return prefs.getString(KEY_HOME_CALL_CENTER_TEL, null)
    }

    override fun getCameraData(): CamerasDataEntity? {
        return prefs.getObjectPref(KEY_CAMERA, clz = CamerasDataEntity::class.java)
    }

    override val chargedAmount: String get() {
        return prefs.getString(AMOUNT_LAST_CHARGE, null).orEmpty()
    }

    /**
     * Latitude and longitude are stored as Long, and each reads -1 until its saver has run.
     */
    override val checkInLatitude: Long get() {
        return prefs.getLong(KEY_CHECK_IN_LATITUDE, -1)
    }

    override val checkInLongitude: Long get() {
        return prefs.getLong(KEY_CHECK_IN_LONGITUDE, -1)
    }

    /**
     * saveCheckInStoreId stores the id as a string, so it is parsed here. "12" gives 12, while a
     * missing key or a value such as "abc" gives -1.
     */
    override val checkInStoreId: Int get() {
        return prefs.getString(KEY_CHECK_IN_STORE_ID, null)?.toIntOrNull() ?: -1
    }

    override val couponExpirationTermDate: String? get() {
        return prefs.getString(KEY_COUPON_EXPIRATION_TERM_DATE, null)
    }

    override val couponReserved: Int get() {
        return prefs.getInt(KEY_COUPON_RESERVED, -1)
    }

    /**
     * Both last-reference dates return DEFAULT_DATETIME until their savers have written a value.
     */
    override val dateTimeGvLastReference: String get() {
        return getPrefsDateTime(KEY_DATE_TIME_GV)
    }

    override val dateTimeMsgLastReference: String get() {
        return getPrefsDateTime(KEY_DATE_TIME_MSG)
    }

    /**
     * Decodes the accumulated id list that saveDeleteMessageAlnovan merges into, with an empty
     * list when nothing is stored.
     */
    override val deleteMessageAlnovan: List<Int> get() {
        val json = prefs.getString(KEY_LIST_DELETE_MESSAGE_ALNOVAN, null)
        return GsonHelper.fromJson(json, object : TypeToken<ArrayList<Int>>() {}.type) ?: listOf()
    }

    /**
     * Creates the id on first read: a random UUID with its dashes removed, leaving 32 hex
     * characters, which is saved immediately. Later reads return the same value until the key is
     * cleared, for example by clearSharePreference, after which a new id is generated.
     */
    override val deviceId: String get() {
        var deviceId = prefs.getString(KEY_DEVICE_ID, null).orEmpty()

        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString().replace("-", "")
            prefs.savePref(KEY_DEVICE_ID, deviceId)
        }

        return deviceId
    }

    override val deviceToken: String get() {
        return prefs.getString(KEY_DEVICE_TOKEN, null).orEmpty()
    }

    override fun getDialogGPSData(): DialogGPSEntity? {
        return prefs.getObjectPref(keyDIALOG_GPS, clz = DialogGPSEntity::class.java)
    }

    override val firebaseToken: String? get() {
        return prefs.getString(KEY_FIREBASE_TOKEN, null)
    }

    /**
     * Reads the JSON list written by saveGrantedPermissions, and returns an empty list if none was
     * saved.
     */
    override val grantedPermissions: List<String> get() {
        return prefs.getListPref(KEY_GRANTED_PERMISSIONS)
    }

    override fun getHomeBannerData(): BannerDataEntity? {
        return prefs.getObjectPref(KEY_BANNER, clz = BannerDataEntity::class.java)
    }

    override val homeBannerUrl: String? get() {
        return prefs.getString(KEY_HOME_BANNER, null)
    }

    override fun getHomeBarImage(): BarImageEntity? {
        return prefs.getObjectPref(KEY_BAR_IMAGE, clz = BarImageEntity::class.java)
    }

    override fun getHomeCardRank(): PassEntity? {
        return prefs.getObjectPref(KEY_HOME_CARD_RANK, clz = PassEntity::class.java)
    }

    override fun getIdBannerOpened(): List<String> {
        return prefs.getListPref(KEY_ID_BANNER_OPENED)
    }

    override fun getIdPopupRecommend(): List<String> {
        return prefs.getListPref(KEY_POPUP_RECOMMEND)
    }

    override fun getInvitationBannerData(): BannerDataEntity? {
        return prefs.getObjectPref(KEY_INVIATION_BANNER, clz = BannerDataEntity::class.java)
    }

    override val invitationFieldsData: FieldEntity? get() {
        return prefs.getObjectPref(KEY_INVITATION_FIELDS, clz = FieldEntity::class.java)
    }

    override fun getIsIncorporatedIdLink(): Boolean {
        return isIncorporatedIdLink
    }

    /**
     * Uses a separate preferences file whose name is the same string as the key inside it, so
     * clearing the main file leaves the login state untouched.
     */
    override fun getIsLogin(): Boolean {
        return context.getSharedPreferences(KEY_MAJICA_ANDROIDAPP, Context.MODE_PRIVATE)
            .getBoolean(KEY_MAJICA_ANDROIDAPP, false)
    }

    override fun getIsShowAgain(): Boolean {
        return prefs.getBoolean(KEY_SHOW_FEATURE_SCAN_GUIDE_POPUP, false)
    }

    /**
     * True when no interval or last time is stored, when the interval is "0", or when strictly
     * more than that many hours have passed since saveTimeShowNotice. Example: interval "24" with
     * the last showing 30 hours ago compares 108,000,000 ms with 86,400,000 ms and shows. At
     * exactly 24 hours it does not show, unlike the >= check in canShowPopupRecommend. Non-numeric
     * stored values make toLong throw.
     */
    override fun getIsShowNotice(): Boolean {
        var isShowNotice = false
        val timeShowNotice = prefs.getString(KEY_TIME_SHOW_NOTICE, null).orEmpty()
        val lastTímeShowNotice = prefs.getString(KEY_LAST_TIME_SHOW_NOTICE, null).orEmpty()

        if (timeShowNotice.isEmpty() || lastTímeShowNotice.isEmpty() || timeShowNotice == "0") {
            isShowNotice = true
        } else if (System.currentTimeMillis() - lastTímeShowNotice.toLong() > TimeUnit.HOURS.toMillis(
                timeShowNotice.toLong()
            )
        ) {
            isShowNotice = true
        }

        return isShowNotice
    }

    override fun getIsViewPolicyWebCharge(): Boolean {
        return prefs.getBoolean(KEY_VIEW_WEB_CHARGE_POLICY, false)
    }

    /**
     * A missing key is handed to GsonHelper as an empty string rather than null. No exception
     * handling wraps the parse.
     */
    override val lastCard: LastCardEntity? get() {
        val json = prefs.getString(KEY_LAST_CARD, null).orEmpty()
        return GsonHelper.fromJson(json, object : TypeToken<LastCardEntity>() {}.type)
    }

    override val listCacheImage: List<String> get() {
        return prefs.getListPref(KEY_CACHE_TUTORIAL_DEFAULT)
    }

    override val mailValid: String get() {
        return prefs.getString(KEY_EMAIL_VALIDATION, null).orEmpty()
    }

    override fun getMenuData(): HomeMenuEntity? {
        return prefs.getObjectPref(KEY_MENU, clz = HomeMenuEntity::class.java)
    }

    override val messageIdPayment: List<String> get() {
        return prefs.getListPref(KEY_MESSAGE_ID_PAYMENT_COMPLETE)
    }

    /**
     * Decodes the message list written by saveNewMessages, with an empty list when nothing is
     * stored.
     */
    override val newMessages: List<MessageEntity> get() {
        val json = prefs.getString(KEY_NEW_MESSAGE, null)
        return GsonHelper.fromJson(json, object : TypeToken<List<MessageEntity>>() {}.type) ?: listOf()
    }

    override fun getNmarks(): List<NmarksEntity> {
        val json = prefs.getString(KEY_LIST_NMARKS, null)
        return GsonHelper.fromJson(json, object : TypeToken<List<NmarksEntity>>() {}.type) ?: listOf()
    }

    override val nmarksAlnovan: Int get() {
        // -1 means no baseline yet, which isShowBadgeHomeAlnovan relies on.
        return prefs.getInt(KEY_LIST_NMARKS_ALNOVAN, -1)
    }

    /**
     * Walks every MessageTab but keeps only tabs whose label equals APP's label, so APP itself
     * always contributes one entry. Each entry pairs the label with the date stored under the
     * label as key, which saveNmarkLastReference writes. An exception while building an entry is
     * printed and that entry is skipped.
     */
    override val nmarksLastReference: List<NmarkParams> get() {
        val nmarkParams: MutableList<NmarkParams> = mutableListOf()
        MessageTab.values().forEach { tab ->
            if (tab.label == MessageTab.APP.label) {
                try {
                    nmarkParams += NmarkParams(tab.label, getPrefsDateTime(tab.label))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return nmarkParams
    }

    /**
     * Same filter as nmarksLastReference, but the date is read from the label plus "_none". For a
     * label L that is the key "L_none", written by saveNmarkLastReferenceNone.
     */
    override val nmarksLastReferenceNone: List<NmarkParams> get() {
        val nmarkParams: MutableList<NmarkParams> = mutableListOf()
        MessageTab.values().forEach { tab ->
            if (tab.label == MessageTab.APP.label) {
                nmarkParams += NmarkParams(tab.label, getPrefsDateTime("${tab.label}_none"))
            }
        }
        return nmarkParams
    }

    override val notFirstTimeLog: Boolean get() {
        return prefs.getBoolean(KEY_KEY_FIRST_TIME_SHOW_POPUP, false)
    }

    override fun getNoteData(): NoteDataEntity? {
        return prefs.getObjectPref(KEY_NOTE, clz = NoteDataEntity::class.java)
    }

    override val objectId: String? get() {
        return prefs.getString(KEY_OBJECT_ID, null)
    }

    override val openAppTimeToOpenInAppReview: Int get() {
        return prefs.getInt(KEY_IN_APP_REVIEW_AND_OPEN_APP, -1)
    }

    override val passwordAuth: String get() {
        return prefs.getString(KEY_CREATE_PASSWORD_AUTHENTICATION_DATA, null).orEmpty()
    }

    /**
     * Reads -1f when no volume was saved, so this never returns null despite the nullable type.
     */
    override val paymentVolume: Float? get() {
        return prefs.getFloat(key_payment_volume_control, -1f)
    }

    override val phoneValid: String get() {
        return prefs.getString(KEY_PHONE_VALIDATION, null).orEmpty()
    }

    override val popinfoId: String? get() {
        return prefs.getString(KEY_POPINFO_ID, null)
    }

    override val priceScan: PriceScanDTO? get() {
        return prefs.getObjectPref(KEY_HOME_PRICE_SCAN, clz = PriceScanDTO::class.java)
    }

    /**
     * Parses without the try/catch that getObjectPref uses, so malformed stored JSON reaches the
     * caller as an exception.
     */
    override val profile: ProfileEntity? get() {
        val json = prefs.getString(key_profile, null)
        return GsonHelper.fromJson(json, ProfileEntity::class.java)
    }

    override fun getRegCompleteInvitationBannerData(): BannerDataEntity? {
        return prefs.getObjectPref(KEY_REG_COMPLETE_INVIATION_BANNER, clz = BannerDataEntity::class.java)
    }

    /**
     * -1 means no method has been chosen yet.
     */
    override val selectMethodAuthentication: Int get() {
        return prefs.getInt(KEY_METHOD_AUTHENTICATION, -1);
    }

    override val settingAuthentication: Boolean get() {
        return prefs.getBoolean(KEY_NOT_SETTING_AUTHENTICATION, false)
    }

    /**
     * With no saved value, the default depends on the device: 1 on Android 6.0 (API 23) and above,
     * and 0 below that.
     */
    override val settingMethodAuth: Int get() {
        val defaultMethodAuth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 1 else 0
        return prefs.getInt(KEY_SETTING_METHOD_AUTH, defaultMethodAuth)
    }

    override val telCenter: String get() {
        return prefs.getString(KEY_TEL_CENTER, null).orEmpty()
    }

    override val timeAccessAlnovan: Long get() {
        return prefs.getLong(KEY_TIME_ACCESS_ALNOVAN, -1)
    }

    override fun getTutorialsData(): TutorialsDataEntity? {
        return prefs.getObjectPref(KEY_TUTORIALS, clz = TutorialsDataEntity::class.java)
    }

    override val nordeVexCard: String? get() {
        return prefs.getString(KEY_UCS_INTEGRATE_CARD, null)
    }

    override val nordeVexDescription: String? get() {
        return prefs.getString(KEY_UCS_INTEGRATE_DESCRIPTION, null)
    }

    override val nordeVexTitle: String? get() {
        return prefs.getString(KEY_UCS_INTEGRATE_TITLE, null)
    }

    override val uid: String get() {
        return prefs.getString(KEY_UID, "").orEmpty()
    }

    override fun getUnavailable(): String {
        return prefs.getString(KEY_UNAVAILABLE, null).orEmpty()
    }

    /**
     * Like unikoIntegratePoint, this reads -1 when unset and never returns null.
     */
    override val unikoIntegrateMoney: Int? get() {
        return prefs.getInt(KEY_UNIKO_INTEGRATE_MONEY, -1)
    }

    override val unikoIntegratePoint: Int? get() {
        return prefs.getInt(KEY_UNIKO_INTEGRATE_POINT, -1)
    }

    override fun hadDisplayCouponStore(): Boolean {
        return prefs.getBoolean(KEY_COUPON_DISPLAY_SELECTING_STORE, false)
    }

    /**
     * The key is KEY_AUTHENTICATION's value followed directly by the service code. Service code
     * "S1", for example, reads "KEY_AUTHENTICATIONS1". Each code therefore gets its own boolean
     * next to the JSON entity stored under the bare key.
     */
    override fun isAppAuthenticated(serviceCode: String): Boolean {
        return prefs.getBoolean("$KEY_AUTHENTICATION$serviceCode", false)
    }

    override val isDeviceTokenRegistered: Boolean get() {
        return prefs.getBoolean(KEY_IS_DEVICE_TOKEN_REGISTED, false)
    }

    override val isEnableNotification: Boolean get() {
        return prefs.getBoolean(KEY_REQUIRED_NOTIFICATION_SETTING, false)
    }

    override val isInstalledApp: Boolean get() {
        return prefs.getBoolean(KEY_APP_INSTALLED, false)
    }

    /**
     * Reads a marker string from the separate register file. The member counts as light only when
     * the stored text contains the visitor marker that saveLightMember writes, and a missing or
     * empty value gives false.
     */
    override val isLightMember: Boolean get() {
        val lightMember = context.getSharedPreferences(KEY_REF_REGISTER, Context.MODE_PRIVATE)
            .getString(KEY_LIGHT_MEMBER, null) ?: ""
        return if (lightMember.isNotEmpty()) lightMember.contains(KEY_VISITOR_MEMBER) else false
    }

    override val isObjectIdRegistered: Boolean get() {
        return prefs.getBoolean(KEY_IS_OBJECT_ID_REGISTED, false)
    }

    /**
     * Nulls count as 0. An empty or missing nmark list gives false, and any single positive value
     * gives true.
     */
    override fun isShowBadgeHome(): Boolean {
        return getNmarks().any { (it.value ?: 0) > 0 }
    }

    /**
     * Compares the incoming count with the stored baseline and saves the new count only when no
     * badge is shown. Example: with the baseline at -1, a call with 3 returns false and stores 3.
     * A call with 5 then returns true and leaves 3 stored, so the badge keeps showing until a call
     * arrives with a count of 3 or less, which resets the baseline.
     */
    override fun isShowBadgeHomeAlnovan(nmarksAlnovan: Int): Boolean {
        val nmarkAlnovan = this.nmarksAlnovan
        val isShow = nmarkAlnovan >= 0 && nmarksAlnovan > nmarkAlnovan
        if (!isShow) saveNmarksAlnovan(nmarksAlnovan)

        return isShow
    }

    /**
     * Uses the label itself as the key, so any label string shares a namespace with the fixed keys
     * above.
     */
    override fun saveAcceptedLabelExternalConnect(label: String) {
        prefs.savePref(label, true)
    }

    /**
     * Null or blank tokens are ignored and the previous token stays in place. The cache is
     * assigned before encryption, so if encrypt throws, accessToken returns the new token for this
     * process while storage still holds the old ciphertext.
     */
    @Throws(GeneralSecurityException::class)
    override fun saveAccessToken(accessToken: String?) {
        if (!accessToken.isNullOrBlank()) {
            cachedAccessToken = accessToken
            prefs.savePref(
                key = KEY_ACCESS_TOKEN,
                value = CryptoHelper.encrypt(KEY_ALIAS, cachedAccessToken)
            )
        }
    }

    override fun saveAmountCharged(amount: String) {
        prefs.savePref(AMOUNT_LAST_CHARGE, amount)
    }

    override fun saveApiLimitCall(listApi: Map<String, Long>) {
        prefs.saveObjectPref(KEY_API_LIMIT_CALL, listApi)
    }

    override fun saveAuthMethod(authMethod: String) {
        prefs.savePref(KEY_AUTH_METHOD, authMethod)
    }

    override fun saveAuthPin(pin: Int) {
        prefs.savePref(KEY_AUTH_PIN, pin)
    }

    /**
     * A null or blank token is skipped, so the previously saved token stays readable through
     * authToken.
     */
    override fun saveAuthToken(authToken: String?) {
        if (authToken.isNullOrBlank().not()) {
            prefs.savePref(KEY_AUTH_TOKEN, authToken)
        }
    }

    override fun saveAuthentication(authenticationEntity: AuthenticationEntity) {
        prefs.saveObjectPref(KEY_AUTHENTICATION, authenticationEntity)
    }

    override fun saveBannerIsRead(ids: List<Int>) {
        prefs.savePref(KEY_BANNER_PAYMENT_COMPLETE, GsonHelper.toJson(ids))
    }

    override fun saveCallCenterTel(tel: String) {
        prefs.savePref(KEY_HOME_CALL_CENTER_TEL, tel)
    }

    override fun saveCheckInLatitude(latitude: Long) {
        prefs.savePref(KEY_CHECK_IN_LATITUDE, latitude)
    }

    override fun saveCheckInLongitude(longitude: Long) {
        prefs.savePref(KEY_CHECK_IN_LONGITUDE, longitude)
    }

    override fun saveCheckInStoreId(storeId: String) {
        prefs.savePref(KEY_CHECK_IN_STORE_ID, storeId)
    }

    override fun saveCouponExpirationTermDate(value: String) {
        prefs.savePref(KEY_COUPON_EXPIRATION_TERM_DATE, value)
    }

    /**
     * The count read back by couponReserved, which gives -1 when nothing was stored.
     */
    override fun saveCouponReserved(countSoon: Int?) {
        prefs.savePref(KEY_COUPON_RESERVED, countSoon)
    }

    override fun saveDateTimeGvLastReference(dateTimeGv: String) {
        prefs.savePref(KEY_DATE_TIME_GV, dateTimeGv)
    }

    override fun saveDateTimeMsgLastReference(dateTimeMsg: String) {
        prefs.savePref(KEY_DATE_TIME_MSG, dateTimeMsg)
    }

    /**
     * Merges the new ids into the stored list in order and skips duplicates. Example: stored [1,
     * 2] plus incoming [2, 3] saves [1, 2, 3]. The list only grows through this method.
     */
    override fun saveDeleteMessageAlnovan(listMessageAlnovan: List<Int>) {
        val listDeleteMessage = mutableListOf<Int>().apply {
            addAll(deleteMessageAlnovan)
            listMessageAlnovan.forEach { if (!contains(it)) add(it) }
        }
        prefs.savePref(KEY_LIST_DELETE_MESSAGE_ALNOVAN, GsonHelper.toJson(listDeleteMessage))
    }

    override fun saveDeviceToken(token: String) {
        prefs.savePref(KEY_DEVICE_TOKEN, token)
    }

    override fun saveDisplayedCouponStore(value: Boolean) {
        prefs.savePref(KEY_COUPON_DISPLAY_SELECTING_STORE, value)
    }

    override fun saveFirebaseToken(token: String?) {
        prefs.savePref(KEY_FIREBASE_TOKEN, token)
    }

    override fun saveGrantedPermissions(permission: List<String>) {
        prefs.savePref(KEY_GRANTED_PERMISSIONS, GsonHelper.toJson(permission))
    }

    override fun saveHomeBannerUrl(bannerUrl: String) {
        prefs.savePref(KEY_HOME_BANNER, bannerUrl)
    }

    override fun saveHomeBarImage(barImageEntity: BarImageEntity) {
        prefs.saveObjectPref(KEY_BAR_IMAGE, barImageEntity)
    }

    override fun saveHomeCardRank(pass: PassEntity) {
        prefs.saveObjectPref(KEY_HOME_CARD_RANK, pass)
    }

    override fun saveIdBannerOpened(ids: List<String>) {
        prefs.saveListPref(KEY_ID_BANNER_OPENED, ids)
    }

    override fun saveIdPopupRecommend(ids: List<String>) {
        prefs.saveListPref(KEY_POPUP_RECOMMEND, ids)
    }

    override fun saveInstalledState() {
        prefs.savePref(KEY_APP_INSTALLED, true)
    }

    override fun saveIsAppAuthenticated(serviceCode: String, isAuthenticated: Boolean) {
        prefs.savePref("$KEY_AUTHENTICATION$serviceCode", isAuthenticated)
    }

    override fun saveIsDeviceTokenRegistered(isRegistered: Boolean?) {
        prefs.savePref(KEY_IS_DEVICE_TOKEN_REGISTED, isRegistered)
    }

    /**
     * Writes to the same separate file that getIsLogin reads, not to prefs.
     */
    override fun saveIsLogin(isLogin: Boolean) {
        context.getSharedPreferences(KEY_MAJICA_ANDROIDAPP, Context.MODE_PRIVATE)
            .savePref(KEY_MAJICA_ANDROIDAPP, isLogin)
    }

    override fun saveIsObjectIdRegistered(isRegistered: Boolean?) {
        prefs.savePref(KEY_IS_OBJECT_ID_REGISTED, isRegistered)
    }

    /**
     * A null entity is passed to GsonHelper.toJson as it is, and the result is stored.
     */
    override fun saveLastCard(lastCardEntity: LastCardEntity?) {
        prefs.savePref(KEY_LAST_CARD, GsonHelper.toJson(lastCardEntity))
    }

    /**
     * Stores the current epoch milliseconds as a string, which canShowPopupRecommend later parses.
     */
    override fun saveLastTimeShowPopupRecommend() {
        prefs.savePref(KEY_LAST_TIME_SHOW_POPUP_RECOMMEND, System.currentTimeMillis().toString())
    }

    /**
     * Stores the visitor marker for true and an empty string for false, in the register file that
     * isLightMember reads.
     */
    override fun saveLightMember(isLightMember: Boolean) {
        context.getSharedPreferences(KEY_REF_REGISTER, Context.MODE_PRIVATE)
            .savePref(KEY_LIGHT_MEMBER, if (isLightMember) KEY_VISITOR_MEMBER else "")
    }

    override fun saveListCacheImage(list: List<String>) {
        prefs.savePref(KEY_CACHE_TUTORIAL_DEFAULT, GsonHelper.toJson(list))
    }

    override fun saveMailValid(mail: String) {
        prefs.savePref(KEY_EMAIL_VALIDATION, mail)
    }

    override fun saveMenuData(menuEntity: HomeMenuEntity?) {
        prefs.saveObjectPref(KEY_MENU, menuEntity)
    }

    override fun saveMessageIdPayment(ids: List<String>) {
        prefs.savePref(KEY_MESSAGE_ID_PAYMENT_COMPLETE, GsonHelper.toJson(ids))
    }

    override fun saveNewMessages(messages: List<MessageEntity>) {
        prefs.savePref(KEY_NEW_MESSAGE, GsonHelper.toJson(messages))
    }

    /**
     * A null filter writes nothing. Otherwise the filter string is the key, so nmarksLastReference
     * reads it back only when the filter equals a tab label it keeps.
     */
    override fun saveNmarkLastReference(filter: String?, lastReference: String?) {
        if (filter != null) {
            prefs.savePref(filter, lastReference)
        }
    }

    /**
     * No null check here, so a null label builds the key "null_none" through the string template.
     */
    override fun saveNmarkLastReferenceNone(label: String?, lastReference: String?) {
        prefs.savePref("${label}_none", lastReference)
    }

    override fun saveNmarks(nmarks: List<NmarksEntity>) {
        prefs.savePref(KEY_LIST_NMARKS, GsonHelper.toJson(nmarks))
    }

    /**
     * Sets the baseline that isShowBadgeHomeAlnovan compares against, and is also called from
     * there.
     */
    override fun saveNmarksAlnovan(nmarksAlnovan: Int) {
        prefs.savePref(KEY_LIST_NMARKS_ALNOVAN, nmarksAlnovan)
    }

    override fun saveNotFirstTimeLog(isNotFirstTime: Boolean) {
        prefs.savePref(KEY_KEY_FIRST_TIME_SHOW_POPUP, isNotFirstTime)
    }

    override fun saveObjectId(objectId: String?) {
        prefs.savePref(KEY_OBJECT_ID, objectId)
    }

    override fun saveOpenAppTimeToOpenInAppReview(time: Int) {
        prefs.savePref(KEY_IN_APP_REVIEW_AND_OPEN_APP, time)
    }

    override fun savePaymentVolume(volume: Float) {
        prefs.savePref(key_payment_volume_control, volume)
    }

    override fun savePhoneValid(phone: String) {
        prefs.savePref(KEY_PHONE_VALIDATION, phone)
    }

    override fun savePopinfoId(popinfoid: String?) {
        prefs.savePref(KEY_POPINFO_ID, popinfoid)
    }

    override fun savePriceScan(priceScan: PriceScanDTO) {
        prefs.saveObjectPref(KEY_HOME_PRICE_SCAN, priceScan)
    }

    /**
     * Serialized directly, and read back by profile without exception handling.
     */
    override fun saveProfile(profileEntity: ProfileEntity) {
        prefs.savePref(key_profile, GsonHelper.toJson(profileEntity))
    }

    override fun saveSelectMethodAuthentication(method: Int) {
        prefs.savePref(KEY_METHOD_AUTHENTICATION, method)
    }

    override fun saveSettingAuthentication(isSetting: Boolean) {
        prefs.savePref(KEY_NOT_SETTING_AUTHENTICATION, isSetting)
    }

    override fun saveSettingMethodAuth(methodAuth: Int?) {
        prefs.savePref(KEY_SETTING_METHOD_AUTH, methodAuth)
    }

    override fun saveTelCenter(tel: String) {
        prefs.savePref(KEY_TEL_CENTER, tel)
    }

    /**
     * Stores epoch milliseconds as a Long, and timeAccessAlnovan reads -1 until the first save.
     */
    override fun saveTimeAccessAlnovan() {
        prefs.savePref(KEY_TIME_ACCESS_ALNOVAN, System.currentTimeMillis())
    }

    /**
     * Saves the interval in hours together with the current time as the start, and both are what
     * getIsShowNotice compares. The interval string should be numeric or "0", because that getter
     * parses it.
     */
    override fun saveTimeShowNotice(time: String) {
        prefs.savePref(KEY_TIME_SHOW_NOTICE, time)
        prefs.savePref(KEY_LAST_TIME_SHOW_NOTICE, System.currentTimeMillis().toString())
    }

    override fun saveNordeVexCard(value: String) {
        prefs.savePref(KEY_UCS_INTEGRATE_CARD, value)
    }

    override fun saveNordeVexDescription(value: String) {
        prefs.savePref(KEY_UCS_INTEGRATE_DESCRIPTION, value)
    }

    override fun saveNordeVexTitle(value: String) {
        prefs.savePref(KEY_UCS_INTEGRATE_TITLE, value)
    }

    override fun saveUid(uid: String) {
        prefs.savePref(KEY_UID, uid)
    }

    override fun saveUnavailable(listUnavailable: String) {
        prefs.savePref(KEY_UNAVAILABLE, listUnavailable)
    }

    override fun saveUnikoIntegrateMoney(value: Int) {
        prefs.savePref(KEY_UNIKO_INTEGRATE_MONEY, value)
    }

    override fun saveUnikoIntegratePoint(value: Int) {
        prefs.savePref(KEY_UNIKO_INTEGRATE_POINT, value)
    }

    override fun saveViewPolicyWebCharge(isView: Boolean) {
        prefs.savePref(KEY_VIEW_WEB_CHARGE_POLICY, isView)
    }

    /**
     * Splits one entity into nine separate keys, each read back by its own getter such as
     * getNoteData or getCameraData. Every key is overwritten on each call, so a null entity or
     * section replaces the earlier value with the serialized null. The GPS dialog data is taken
     * from a nested chain where any null link yields null.
     */
    override fun saveWarningMessage(messageDataEntity: WarningMessageEntity?) {
        val dialogGPSData = messageDataEntity?.let {
            it.dialogEntity?.dialogDataEntity?.dialogCodeEntity?.dialogGPSEntity
        }

        prefs.saveObjectPref(KEY_NOTE, messageDataEntity?.notes)
        prefs.saveObjectPref(KEY_CAMERA, messageDataEntity?.cameraData)
        prefs.saveObjectPref(KEY_TUTORIALS, messageDataEntity?.tutorialsData)
        prefs.saveObjectPref(KEY_BANNER, messageDataEntity?.bannersData?.home)
        prefs.saveObjectPref(KEY_INVIATION_BANNER, messageDataEntity?.bannersData?.cardInfoInvitation)
        prefs.saveObjectPref(KEY_REG_COMPLETE_INVIATION_BANNER, messageDataEntity?.bannersData?.regCompleteInvitation)
        prefs.saveObjectPref(KEY_INVITATION_FIELDS, messageDataEntity?.fields)
        prefs.saveObjectPref(KEY_AGREEMENT, messageDataEntity?.agreementData)
        prefs.saveObjectPref(keyDIALOG_GPS, dialogGPSData)
    }

    override fun saveWasShownGPSDialog() {
        prefs.savePref(KEY_IS_SHOWN_GPS_DIALOG, true)
    }

    /**
     * A null choice leaves the stored flag unchanged.
     */
    override fun saveYesOrNoShowAgain(isChecked: Boolean?) {
        if (isChecked != null) prefs.savePref(KEY_SHOW_FEATURE_SCAN_GUIDE_POPUP, isChecked)
    }

    override fun setEnabledNotification(isEnabled: Boolean) {
        prefs.savePref(KEY_REQUIRED_NOTIFICATION_SETTING, isEnabled)
    }

    override fun setIsIncorporatedIdLink(isIncorporated: Boolean) {
        prefs.savePref(KEY_INCORPORATED_ID_LINK, isIncorporated)
    }

    override fun wasShowGPSDialog(): Boolean {
        return wasShowGPSDialog
    }
}
