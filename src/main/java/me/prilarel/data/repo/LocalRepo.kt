/*
 * Defines the contract for locally persisted app state: session tokens and login flags,
 * authentication settings, notification registration, check-in location, cached server entities,
 * and ID lists that mark banners, messages and popups as already handled. Many values pair a save
 * method with a getter or property, but the argument and result types often differ. An
 * implementation must therefore convert stored forms, and must return non-null values where the
 * setter accepted null.
 */
package me.prilarel.data.repo

import java.security.GeneralSecurityException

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
import me.prilarel.data.remote.bean.PriceScanDTO
import me.prilarel.data.remote.params.NmarkParams

interface LocalRepo {
    /**
     * Only saveAccessToken declares a checked exception, so Java callers must handle
     * GeneralSecurityException here, while Kotlin callers may ignore it.
     */
    @Throws(GeneralSecurityException::class)
    fun saveAccessToken(accessToken: String?)
    fun saveAuthToken(authToken: String?)
    fun saveAuthPin(pin: Int)
    fun saveIsLogin(isLogin: Boolean)
    fun saveUid(uid: String)
    fun saveNmarks(nmarks: List<NmarksEntity>)
    fun saveApiLimitCall(listApi: Map<String, Long>)
    fun saveUnikoIntegratePoint(value: Int)
    fun saveUnikoIntegrateMoney(value: Int)
    fun saveNordeVexTitle(value: String)
    fun saveNordeVexDescription(value: String)
    fun saveNordeVexCard(value: String)
    fun savePaymentVolume(volume: Float)
    fun savePopinfoId(popinfoid: String?)
    fun saveViewPolicyWebCharge(isView: Boolean)
    fun saveAmountCharged(amount: String)
    fun saveDateTimeGvLastReference(dateTimeGv: String)
    fun saveDateTimeMsgLastReference(dateTimeMsg: String)
    /**
     * Each call writes one filter and reference, but nmarksLastReference reads back a whole list,
     * so the implementation decides whether a call adds, replaces or merges entries. Both
     * arguments may be null.
     */
    fun saveNmarkLastReference(filter: String?, lastReference: String?)
    fun saveNmarkLastReferenceNone(filter: String?, lastReference: String?)
    fun saveNotFirstTimeLog(isNotFirstTime: Boolean)
    fun saveListCacheImage(list: List<String>)
    /**
     * Takes no value, so the implementation decides what timeAccessAlnovan later returns.
     */
    fun saveTimeAccessAlnovan()
    fun saveTimeShowNotice(time: String)
    fun setIsIncorporatedIdLink(isIncorporated: Boolean)
    fun saveDeleteMessageAlnovan(listMessageAlnovan: List<Int>)
    fun saveMessageIdPayment(ids: List<String>)
    fun saveUnavailable(listUnavailable: String)
    fun saveCallCenterTel(tel: String)
    fun saveMailValid(mail: String)
    fun savePhoneValid(phone: String)
    fun saveSettingMethodAuth(methodAuth: Int?)
    fun saveGrantedPermissions(permission: List<String>)
    fun saveTelCenter(tel: String)
    fun saveHomeBannerUrl(bannerUrl: String)
    fun saveFirebaseToken(token: String?)
    fun saveInstalledState()
    /**
     * The store id is saved as a String but read back as checkInStoreId: Int, so the
     * implementation converts between the two.
     */
    fun saveCheckInStoreId(storeId: String)
    /**
     * Latitude and longitude are typed Long in both directions, so they carry no fractional part.
     * Any scaling is left to callers.
     */
    fun saveCheckInLatitude(latitude: Long)
    fun saveCheckInLongitude(longitude: Long)
    fun saveAuthMethod(authMethod: String)
    fun saveSettingAuthentication(isSetting: Boolean)
    fun saveSelectMethodAuthentication(method: Int)
    fun saveObjectId(objectId: String?)
    fun saveDeviceToken(token: String)
    /**
     * Accepts null, yet isDeviceTokenRegistered is a non-null Boolean, so the implementation picks
     * what a saved null reads back as. saveIsObjectIdRegistered has the same shape.
     */
    fun saveIsDeviceTokenRegistered(isRegistered: Boolean?)
    fun saveIsObjectIdRegistered(isRegistered: Boolean?)
    fun setEnabledNotification(isEnabled: Boolean)
    fun saveCouponReserved(countSoon: Int?)
    /**
     * Flags are kept per serviceCode. isAppAuthenticated sees this value only when asked with the
     * same code.
     */
    fun saveIsAppAuthenticated(serviceCode: String, isAuthenticated: Boolean)
    fun isAppAuthenticated(serviceCode: String): Boolean
    fun saveNewMessages(messages: List<MessageEntity>)
    fun clearSharePreference()
    fun saveCouponExpirationTermDate(value: String)
    fun saveAuthentication(authenticationEntity: AuthenticationEntity)
    fun saveLastCard(lastCardEntity: LastCardEntity?)
    fun saveMenuData(menuEntity: HomeMenuEntity?)
    fun saveHomeBarImage(barImageEntity: BarImageEntity)
    fun saveBannerIsRead(ids: List<Int>)
    fun saveIdBannerOpened(ids: List<String>)
    fun saveHomeCardRank(pass: PassEntity)
    fun saveOpenAppTimeToOpenInAppReview(time: Int)
    fun saveYesOrNoShowAgain(isChecked: Boolean?)
    fun saveWarningMessage(messageDataEntity: WarningMessageEntity?)
    fun saveProfile(profileEntity: ProfileEntity)
    fun saveIdPopupRecommend(ids: List<String>)
    /**
     * Takes no time argument, so the implementation supplies the timestamp. canShowPopupRecommend
     * gets its hour value from the caller instead.
     */
    fun saveLastTimeShowPopupRecommend()
    fun saveNmarksAlnovan(nmarksAlnovan: Int)
    fun savePriceScan(priceScan: PriceScanDTO)
    fun canShowPopupRecommend(hour: String): Boolean
    fun clearPopupRecommend()
    /**
     * Pairs with saveAcceptedLabelExternalConnect, and both are keyed by the label string passed
     * in.
     */
    fun checkLabelExternalConnectIsAccepted(label: String): Boolean
    fun saveAcceptedLabelExternalConnect(label: String)
    fun saveWasShownGPSDialog()
    fun wasShowGPSDialog(): Boolean
    fun saveDisplayedCouponStore(value: Boolean)
    fun saveLightMember(isLightMember: Boolean)
    fun getIsLogin(): Boolean
    val newMessages: List<MessageEntity>
    val authPin: Int
    val authToken: String
    /**
     * Non-null, even though saveAccessToken and saveAuthToken accept null, so implementations must
     * choose a value to return after a null was saved.
     */
    val accessToken: String
    val passwordAuth: String
    val uid: String
    fun getNmarks(): List<NmarksEntity>
    /**
     * A non-null map of non-null Longs. ApiLimitCallTypeToken allows null keys and values, so
     * anything parsed with that token is wider than this type.
     */
    val apiLimitCall: Map<String, Long>
    /**
     * The setters take plain Int, Float or String, but these getters are nullable, which lets
     * implementations return null.
     */
    val unikoIntegratePoint: Int?
    val unikoIntegrateMoney: Int?
    val nordeVexTitle: String?
    val nordeVexDescription: String?
    val nordeVexCard: String?
    val paymentVolume: Float?
    val popinfoId: String?
    fun getIsViewPolicyWebCharge(): Boolean
    val chargedAmount: String
    val dateTimeGvLastReference: String
    val dateTimeMsgLastReference: String
    val nmarksLastReference: List<NmarkParams>
    val nmarksLastReferenceNone: List<NmarkParams>
    val notFirstTimeLog: Boolean
    val listCacheImage: List<String>
    val timeAccessAlnovan: Long
    fun getIsShowAgain(): Boolean
    val deleteMessageAlnovan: List<Int>
    val messageIdPayment: List<String>
    fun getIsShowNotice(): Boolean
    val callCenterTel: String?
    val mailValid: String
    val phoneValid: String
    /**
     * Non-null Int, though saveSettingMethodAuth accepts Int?. The same mismatch holds for
     * couponReserved and saveCouponReserved.
     */
    val settingMethodAuth: Int
    val grantedPermissions: List<String>
    val telCenter: String
    val isInstalledApp: Boolean
    val homeBannerUrl: String?
    val firebaseToken: String?
    val authMethod: String
    val checkInStoreId: Int
    val checkInLatitude: Long
    val checkInLongitude: Long
    val settingAuthentication: Boolean
    val selectMethodAuthentication: Int
    val objectId: String?
    val deviceToken: String
    val isDeviceTokenRegistered: Boolean
    val isObjectIdRegistered: Boolean
    /**
     * Read-only in this interface, with no save method. The same holds for passwordAuth and for
     * the agreement, banner, note, tutorial, camera, invitation-field and GPS-dialog getters.
     */
    val deviceId: String
    val couponReserved: Int
    val couponExpirationTermDate: String?
    fun getHomeBarImage(): BarImageEntity?
    fun getAuthentication(): AuthenticationEntity?
    fun getAgreementData(): AgreementsDataEntity?
    fun getMenuData(): HomeMenuEntity?
    val isEnableNotification: Boolean
    fun getHomeBannerData(): BannerDataEntity?
    fun getInvitationBannerData(): BannerDataEntity?
    fun getRegCompleteInvitationBannerData(): BannerDataEntity?
    fun getNoteData(): NoteDataEntity?
    fun getTutorialsData(): TutorialsDataEntity?
    fun getCameraData(): CamerasDataEntity?
    val invitationFieldsData: FieldEntity?
    fun getBannerIsRead(): List<Int>
    fun getIdBannerOpened(): List<String>
    fun getHomeCardRank(): PassEntity?
    fun getUnavailable(): String
    fun getDialogGPSData(): DialogGPSEntity?
    fun getIsIncorporatedIdLink(): Boolean
    fun getIdPopupRecommend(): List<String>
    val nmarksAlnovan: Int
    val openAppTimeToOpenInAppReview: Int
    val lastCard: LastCardEntity?
    val priceScan: PriceScanDTO?
    val profile: ProfileEntity?
    fun isShowBadgeHome(): Boolean
    /**
     * The count is passed in rather than read from nmarksAlnovan.
     */
    fun isShowBadgeHomeAlnovan(nmarksAlnovan: Int): Boolean
    fun hadDisplayCouponStore(): Boolean
    val isLightMember: Boolean
}
