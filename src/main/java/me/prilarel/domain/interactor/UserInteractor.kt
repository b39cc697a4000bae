/*
 * Declares the user-level interactor contract, made up mostly of paired save and get methods for
 * single values such as tokens, flags, ids, card data and cached objects. A few methods check a
 * value instead of returning it. Callers write a value through a save method and read it back
 * through the matching getter. The interface fixes neither where values are kept nor any order of
 * calls. Only registerDeviceToken returns an RxJava Observable, and saveAccessToken is the one
 * member that declares a checked GeneralSecurityException.
 */
package me.prilarel.domain.interactor

import io.reactivex.rxjava3.core.Observable as n

import java.security.GeneralSecurityException

import me.prilarel.domain.pojo.Authentication
import me.prilarel.domain.pojo.BarImage
import me.prilarel.domain.pojo.LastCard
import me.prilarel.domain.pojo.MenuData
import me.prilarel.domain.pojo.Message
import me.prilarel.domain.pojo.Pass
import me.prilarel.domain.pojo.PriceScan

interface UserInteractor {
    fun wasShowGPSDialog(): Boolean
    fun saveWasShownGPSDialog()
    fun saveSelectMethodAuthentication(selectedTabId: Int)
    fun saveAuthPin(pin: Int)
    fun saveDisplayedCouponStore(isDisplayed: Boolean)
    fun hadDisplayCouponStore(): Boolean
    fun setEnabledNotifcation(isEnabled: Boolean)
    fun isEnableNotification(): Boolean
    fun isAppAuthenticated(serviceCode: String): Boolean
    fun saveIsAppAuthenticated(serviceCode: String, isAuthed: Boolean)
    fun saveLightMember(isLightMember: Boolean)
    fun savePopinfoId(popinfoid: String)
    fun getPopinfoId(): String
    fun saveNotFirstTimeLog(isFirst: Boolean)
    fun saveHomeCardRank(cardRank: Pass)
    @Throws(GeneralSecurityException::class)
    fun saveAccessToken(accessToken: String)
    fun saveIdBannerOpened(id: String)
    fun getIdBannerOpened(): List<String>
    fun saveTimeShowNotice(time: String)
    fun saveShowPolicyWebCharge(isShow: Boolean)
    fun saveMailValid(mail: String)
    fun savePhoneValid(phone: String)
    fun saveUid(uid: String)
    fun savePriceScan(priceScan: PriceScan)
    fun saveObjectId(id: String)
    fun saveDeviceToken(token: String)
    /**
     * The parameter is a nullable Boolean, but isObjectIdRegistered returns a non-null Boolean, so
     * an implementation must decide what a saved null reads back as.
     */
    fun saveIsObjectIdRegistered(isReg: Boolean?)
    fun saveIsDeviceTokenRegistered(isReg: Boolean?)
    /**
     * As with the two methods above, null is accepted here while getIsShowAgain returns a plain
     * Boolean.
     */
    fun saveYesOrNoShowAgain(isShow: Boolean?)
    fun clearSharePreference()
    fun saveFirebaseToken(token: String)
    fun savePaymentVolumeControl(volume: Float)
    /**
     * Coordinates are typed Long, so a fractional latitude or longitude cannot pass through
     * unchanged unless the caller scales it first.
     */
    fun saveCheckInLatitude(latitude: Long)
    fun saveCheckInLongitude(longitude: Long)
    fun saveCheckInStoreId(id: String)
    fun saveAuthMethod(authMethod: String)
    fun saveAuthToken(authToken: String)
    fun saveAmountCharged(amount: String)
    fun saveLastReferenceMsg(referenceMsg: String)
    fun saveLastReferenceGv(referenceGv: String)
    fun saveMenu(menu: MenuData)
    fun saveGrantedPermissions(grantedPermissions: List<String>)
    fun saveIdPopupRecommend(id: String)
    fun saveLastTimeShowPopupRecommend()
    fun saveHomeBarImage(barImage: BarImage)
    fun getAccessToken(): String
    fun getHomeCardRank(): Pass
    fun getNotFirstTimeLog(): Boolean
    fun getLastCard(): LastCard
    fun getDeviceToken(): String
    fun getUid(): String
    fun getPriceScan(): PriceScan
    fun getAuthMethod(): String
    fun getAuthToken(): String
    fun getAmountCharged(): String
    fun getLastReferenceMsg(): String
    fun getLastReferenceGv(): String
    fun getNewMessages(): List<Message>
    fun saveNewMessages(messages: List<Message>)
    fun getMessageIdPayment(): List<String>
    fun saveMessageIdPayment(messages: List<String>)
    fun isLightMember(): Boolean
    fun getMailValid(): String
    fun getPhoneValid(): String
    fun isLogin(): Boolean
    fun saveIsLogin(isLogin: Boolean)
    fun getObjectId(): String
    fun isObjectIdRegistered(): Boolean
    fun isDeviceTokenRegistered(): Boolean
    fun getFirebaseToken(): String
    fun getPaymentVolumeControl(): Float
    fun getMenu(): MenuData
    fun getGrantedPermissions(): List<String>
    /**
     * A null card may be saved, yet getLastCard is declared non-null, so the implementation must
     * supply some LastCard when nothing is stored.
     */
    fun saveLastCard(lastCard: LastCard?)
    fun saveNordeVexCard(status: String)
    fun saveUnikoIntegrateMoney(money: Int)
    fun saveNordeVexTitle(title: String)
    fun saveNordeVexDescription(description: String)
    fun saveUnikoIntegratePoint(point: Int)
    fun saveUnavailable(unavailable: String)
    /**
     * These getters return nullable types, so callers must handle the case where no value has been
     * saved.
     */
    fun getNordeVexCard(): String?
    fun getUnikoIntegrateMoney(): Int?
    fun getNordeVexTitle(): String?
    fun getNordeVexDescription(): String?
    fun getUnikoIntegratePoint(): Int?
    fun getUnavailable(): String?
    fun getIsShowPolicyWebCharge(): Boolean
    fun saveSettingAuthentication(isSetting: Boolean)
    fun getSettingAuthentication(): Boolean
    fun saveAuthentication(authentication: Authentication)
    fun getAuthentication(): Authentication?
    fun getAuthPin(): Int
    fun getSelectMethodAuthentication(): Int
    fun saveBannerPaymentComplete(listBanner: List<Int>)
    fun getSettingMethodAuth(): Int
    /**
     * The saved value may be null, while getSettingMethodAuth always returns an Int.
     */
    fun saveSettingMethodAuth(paymentMethod: Int?)
    fun getBannerPaymentComplete(): List<Int>
    fun getCheckInLatitude(): Long
    fun getCheckInLongitude(): Long
    fun getCheckInStoreId(): Int
    fun getIdPopupRecommend(): List<String>
    /**
     * This check pairs with saveAcceptedLabelExternalConnect below and is keyed by the same label
     * string.
     */
    fun checkLabelExternalConnectIsAccepted(label: String): Boolean
    fun saveAcceptedLabelExternalConnect(label: String)
    fun getPasswordAuth(): String
    fun getDeviceId(): String
    fun getIsShowAgain(): Boolean
    fun getIsShowNotice(): Boolean
    fun canShowPopupRecommend(hour: String): Boolean
    fun clearPopupRecommend()
    fun getListCacheImage(): List<String?>
    fun saveListCacheImage(listCacheImage: List<String?>)
    fun saveHomeBannerUrl(bannerUrl: String)
    fun getHomeBannerUrl(): String
    fun getHomeBarImage(): BarImage
    /**
     * Because the return type is a mutable HashMap, callers receive a map they are able to modify.
     */
    fun getHeaderAPI(): HashMap<String,String>
    fun getOpenAppTimeToOpenInAppReview(): Int
    fun saveOpenAppTimeToOpenInAppReview(openAppTimeToOpenInAppReview: Int)
    fun getCallCenterTel(): String
    fun saveCallCenterTel(tel: String)
    /**
     * This is the only member whose result arrives as an Observable stream rather than being
     * returned directly.
     */
    fun registerDeviceToken(deviceToken: String, deviceType: String): n<Boolean>

}
