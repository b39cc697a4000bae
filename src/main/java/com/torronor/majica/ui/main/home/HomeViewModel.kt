/*
 * Holds the home screen's state as a cached triple of home information, popup and uid, and
 * publishes it to the view through LiveData. loadArguments is the entry point: it uses data passed
 * in the arguments when both information and popup are present, and otherwise republishes a
 * trimmed copy of the cached state and calls loadHomeData to fetch fresh data. Network results,
 * member-rank refreshes, retries and balance updates all replace homeState first and then push it
 * to homeStateData, so observers and getCurrentHomeState stay in step. Profile, authentication,
 * banner and popup details are also persisted through the interactors as a side effect.
 */
package com.torronor.majica.ui.main.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.R
import com.torronor.majica.extension.parseQuery
import com.torronor.majica.push.AlnovanUtils
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import com.torronor.majica.util.EventLiveData
import core.livedata.event.SingleLiveEvent
import io.reactivex.rxjava3.functions.Consumer
import me.prilarel.common.api.Notice
import me.prilarel.common.extension.applySchedulers
import me.prilarel.common.extension.callWhenEventResumed
import me.prilarel.domain.interactor.HomeInteractor
import me.prilarel.domain.interactor.MessageInteractor
import me.prilarel.domain.interactor.MjcInteractor
import me.prilarel.domain.interactor.ProfileInteractor
import me.prilarel.domain.pojo.BalanceCharge
import me.prilarel.domain.pojo.HomeData
import me.prilarel.domain.pojo.HomeInformation
import me.prilarel.domain.pojo.HomePopup
import me.prilarel.domain.pojo.LastCard
import me.prilarel.domain.pojo.Message
import me.prilarel.domain.pojo.MoneyChargeResponse
import me.prilarel.domain.pojo.Profile
import me.prilarel.domain.pojo.WebReceipt
import me.prilarel.domain.model.Resource

class HomeViewModel(
    private val homeInteractor: HomeInteractor,
    private val profileInteractor: ProfileInteractor,
    private val mjcInteractor: MjcInteractor,
    private val messageInteractor: MessageInteractor
) : BaseApiViewModel() {
    /**
     * True once home data has been applied from arguments or from the network, and reset to false
     * when a reload starts or the home data request fails.
     */
    private var homeLoaded = false
    /**
     * The single cached copy of the state. Every update builds a new Triple from it rather than
     * mutating the parts.
     */
    private var homeState: Triple<HomeInformation?, HomePopup?, String?>? = null
    
    private val moneyChargeEvent = SingleLiveEvent<MoneyChargeResponse>()
    val moneyChargeLive: LiveData<MoneyChargeResponse> = moneyChargeEvent
    
    private val balanceChargeEvent = SingleLiveEvent<BalanceCharge>()
    val balanceChargeLive: LiveData<BalanceCharge> = balanceChargeEvent
    
    private val webReceiptEvent = SingleLiveEvent<WebReceipt>()
    val webReceiptLive: LiveData<WebReceipt> = webReceiptEvent

    private val homeStateData = MutableLiveData<Resource<Triple<HomeInformation?, HomePopup?, String?>?>>()
    val homeStateLive: LiveData<Resource<Triple<HomeInformation?, HomePopup?, String?>?>> = homeStateData

    private val customerIdData = EventLiveData<String>()
    val customerIdLive: LiveData<String> = customerIdData

    private val schemaUrlEvent = SingleLiveEvent<String>()
    val schemaUrlLive: LiveData<String> = schemaUrlEvent

    private val accessTokenData = MutableLiveData<Resource<String>>()
    val accessTokenLive: LiveData<Resource<String>> = accessTokenData
    
    private val alnovanEvent = SingleLiveEvent<Pair<String?, Long>>()
    val alnovanLive: LiveData<Pair<String?, Long>> = alnovanEvent
    
    private val abnormalErrorEvent = SingleLiveEvent<Any>()
    val abnormalErrorLive: LiveData<Any> = abnormalErrorEvent
    
    private val bannerIdsEvent = SingleLiveEvent<List<String>>()
    val bannerIdsLive = bannerIdsEvent
    
    private val alnovanMessageData = MutableLiveData<Resource<String>>()
    val alnovanMessageLive: LiveData<Resource<String>> = alnovanMessageData

    /**
     * Reads the stored access token each time the view is created.
     */
    override fun onViewCreatedView() {
        super.onViewCreatedView()
        val currentToken = userInteractor.getAccessToken()
        // The token is re-posted only when it differs from the one already held, so observers are
        // not notified again with an unchanged token.
        if (accessTokenData.value?.peekContent() != currentToken) {
            accessTokenData.value = Resource(currentToken)
        }
    }

    private fun incrementOpenAppTime() {
        // The counter stops at 30. For example, a stored value of 29 becomes 30, and after that
        // every call leaves it at 30, which shouldShowInAppReview treats as the point to show the
        // review.
        if (userInteractor.getOpenAppTimeToOpenInAppReview() < 30) {
            userInteractor.saveOpenAppTimeToOpenInAppReview(userInteractor.getOpenAppTimeToOpenInAppReview() + 1)
        }
    }

    /**
     * On success, the server popup is saved first, because saveHomePopup stores any non-empty
     * message list. The popup is then copied with the messages read back from userInteractor. The
     * new state is published before the information is persisted and the customer id updated. On
     * failure, the loaded flag and the auth pin are both reset to zero.
     */
    private fun loadHomeData() {
        callApi(
            singleApi = homeInteractor.getHomeData(resourceUtil.getString(R.string.google_api_key)),
            onError = { error ->
                homeLoaded = false
                saveAuthPin(0)
                if (error.isAbnormalError()) {
                    // Abnormal errors go to their own event instead of the generic error display.
                    abnormalErrorEvent.callWhenEventResumed()
                } else {
                    showError(error)
                }
            },
            loadingEnabled = false,
            onValueSuccess = { result ->
                homeLoaded = true
                val uid = result.uid
                val info = result.result.homeInformation
                var popup = result.result.homePopup
                popup?.let { saveHomePopup(it) }
                popup = popup?.copy(messages = userInteractor.getNewMessages())
                homeState = Triple(info, popup, uid)
                homeStateData.value = Resource(getCurrentHomeState())
                info?.let { saveHomeInformation(it) }
                updateCustomerId(info?.appsFlyer?.customerId)
            })
    }

    private fun saveHomeInformation(info: HomeInformation) {
        // A missing majica or currentRank gives rank 0, and so does a missing age in the saved
        // profile below.
        val rank = info.majica?.currentRank?.toInt() ?: 0
        info.profile?.let { profile ->
            profileInteractor.saveProfile(
                Profile(
                    age = profile.age ?: 0,
                    sex = profile.sex,
                    zipCode = profile.zipCode,
                    hashId = profile.hashId,
                    currentRank = rank,
                    sns = profile.sns,
                    contact_lens_member = profile.contact_lens_member,
                    used_store = profile.used_store
                )
            )
        }
        // The comparison ignores case, so "VisitorMember" also counts. A null or any other status
        // saves false.
        userInteractor.saveLightMember("visitormember".equals(info.status, true))
        info.visitorMember?.barImage?.let { userInteractor.saveHomeBarImage(it) }
        info.moneyCharge?.simple?.authentication?.let { userInteractor.saveAuthentication(it) }
        info.cardLess?.let {
            // authType 1 maps to phone and 2 maps to email. Any other value, such as 0 or 3, saves
            // AUTH_BY_NONE.
            userInteractor.saveAuthMethod(
                when (it.authType) {
                    1 -> "AUTH_BY_PHONE"
                    2 -> "AUTH_BY_EMAIL"
                    else -> "AUTH_BY_NONE"
                }
            )
        }
        info.banner?.url?.let { userInteractor.saveHomeBannerUrl(it) }
        info.pass?.let { userInteractor.saveHomeCardRank(it) }
        info.priceScan?.let { userInteractor.savePriceScan(it) }
    }

    private fun saveHomePopup(popup: HomePopup) {
        // An empty message list is skipped, so the saved messages are not replaced by an empty
        // list.
        popup.messages?.takeIf { it.isNotEmpty() }?.let { saveNewMessages(it) }
        popup.config?.callCenterTel?.let { userInteractor.saveCallCenterTel(it) }
    }

    private fun updateCustomerId(customerId: String?) {
        // Null, empty and unchanged ids are skipped, so observers receive each distinct customer
        // id only once.
        if (!customerId.isNullOrEmpty() && customerIdData.value != customerId) {
            customerIdData.value = customerId
        }
    }

    fun linkAlnovanId(context: Context, hashId: String?) {
        // Returns at once for a blank hashId or once the link has already been recorded, so the
        // status request is made only until it succeeds.
        if (hashId.isNullOrBlank() || profileInteractor.getIsIncorporatedIdLink()) return
        
        val disposable = AlnovanUtils.requestStatusCode(context, hashId)
            .applySchedulers()
            .subscribe(Consumer<Int> { statusCode ->
                if (statusCode == 0 || statusCode == 1) {
                    // Status codes 0 and 1 count as linked. Any other code leaves the flag unset,
                    // so a later call will request again.
                    profileInteractor.setIsIncorporatedIdLink(true)
                }
                // A description is published for every status code, not only for the ones that
                // count as linked.
                alnovanMessageData.value = Resource(AlnovanUtils.describeStatusCode(statusCode))
            })
        // The subscription is held in compositeDisposable together with the view model's other
        // subscriptions.
        compositeDisposable.add(disposable)
    }

    fun isLightMember(): Boolean = userInteractor.isLightMember()

    fun isHomeLoaded(): Boolean = homeLoaded

    fun loadMemberInformation() {
        // Merges the returned majica into majica1 of the cached information and keeps the popup
        // and uid. When no state is cached, the information stays null and a triple with null
        // information is published.
        callApi(
            singleApi = mjcInteractor.memberRank,
            onValueSuccess = { response ->
                val current = getCurrentHomeState()
                val info = current?.first?.copy(majica1 = response.result.majica)
                homeState = Triple(info, getCurrentHomeState()?.second, getCurrentHomeState()?.third)
                homeStateData.value = Resource(getCurrentHomeState())
            }
        )
    }

    fun loadWebReceipt() {
        callApi(
            singleApi = mjcInteractor.webReceipt,
            onValueSuccess = { webReceiptEvent.value = it.result }
        )
    }

    fun loadArguments() {
        // The values below all come from the arguments. Both the information and the popup must be
        // present for the fast path further down.
        val info = arguments.getParcelable<HomeInformation>("home_information")
        val popup = arguments.getParcelable<HomePopup>("home_popup")
        val uid = arguments.getString("key_uid")
        val isAlnovan = arguments.getBoolean("home_alnovan", false)
        val alnovanUrl = arguments.getString("home_alnovan_url")
        val alnovanId = arguments.getLong("home_alnovan_id", 0L)

        // The notice is handled before the state is decided, whichever branch follows.
        showNoticeIfNeeded(arguments.getParcelable<Notice>("KEY_NOTICE"))
        
        val homeSchema = arguments.getString("schema_url")
        // A schema URL takes precedence: when it is present the alnovan event never fires, even if
        // the alnovan flag is set.
        if (homeSchema != null) {
            schemaUrlEvent.value = homeSchema
        } else if (isAlnovan) {
            alnovanEvent.value = Pair(alnovanUrl, alnovanId)
        }

        info?.let { saveHomeInformation(it) }
        popup?.let { saveHomePopup(it) }

        // Without both parts, the arguments cannot build a complete state, so the else branch
        // reloads from the network instead.
        if (info != null && popup != null) {
            homeLoaded = true
            homeState = Triple(info, popup, uid)
            
            val schema = arguments.getString("schema_url")
            // State is withheld only when the alnovan flag is set and a non-empty schema names
            // something other than "home".
            if (schema.isNullOrEmpty() || schema.parseQuery()["name"] == "home" || !isAlnovan) {
                homeStateData.value = Resource(homeState)
            }
            
            // The app-open counter is advanced only on this path. The network reload does not
            // advance it.
            incrementOpenAppTime()
            hideLoading()
            // Clearing the arguments means a later call to loadArguments finds no information and
            // takes the reload branch.
            clearArguments()
            updateCustomerId(info.appsFlyer?.customerId)
        } else {
            homeLoaded = false
            // Copy the cached state with some fields reset to null before reloading
            val expirePoint = homeState?.first?.majica1?.expirePoint?.let {
                it.copy(it.component1(), it.component2(), it.component3(), null)
            }
            // Sets the fifth and the last component of the cached information to null and puts in
            // a majica1 that carries the trimmed expirePoint. Every other component is copied as
            // it is.
            val newInfo = homeState?.first?.let { current ->
                current.copy(
                    current.component1(), current.component2(), current.component3(), current.component4(),
                    null,
                    current.component6(), current.component7(), current.component8(), current.component9(),
                    current.component10(),
                    homeState?.first?.majica1?.copy(expirePoint = expirePoint),
                    current.component12(), current.component13(), current.component14(), current.component15(),
                    current.component16(), current.component17(), current.component18(), current.component19(),
                    current.component20(), current.component21(), current.component22(), current.component23(),
                    current.component24(), current.component25(), current.component26(), current.component27(),
                    null
                )
            }
            // In the cached popup, components one, two, five and six are kept, and components
            // three, four and seven through eleven are set to null.
            val newPopup = homeState?.second?.let {
                it.copy(
                    it.component1(), it.component2(), null, null, it.component5(), it.component6(),
                    null, null, null, null, null
                )
            }
            // With no cached state, this publishes a triple of nulls before loadHomeData runs.
            homeState = Triple(newInfo, newPopup, homeState?.third)
            homeStateData.value = Resource(homeState)
            loadHomeData()
        }
    }

    /**
     * Zero is one of the two values for which shouldShowInAppReview returns true.
     */
    fun resetOpenAppTime() = userInteractor.saveOpenAppTimeToOpenInAppReview(0)

    fun saveAuthPin(authPin: Int) = userInteractor.saveAuthPin(authPin)

    fun saveBannerOpened(id: String) = userInteractor.saveIdBannerOpened(id)

    fun savePopupRecommend(id: String) = userInteractor.saveIdPopupRecommend(id)

    fun saveLastCard(lastCard: LastCard) = userInteractor.saveLastCard(lastCard)

    fun saveNewMessages(messages: List<Message>) = userInteractor.saveNewMessages(messages)

    fun saveTimeAccessAlnovan() = messageInteractor.saveTimeAccessAlnovan()

    fun saveLastTimeShowPopupRecommend() = userInteractor.saveLastTimeShowPopupRecommend()

    fun setHomeLoaded(loaded: Boolean) {
        homeLoaded = loaded
    }

    fun shouldShowInAppReview(): Boolean {
        val times = userInteractor.getOpenAppTimeToOpenInAppReview()
        // For example, 0 and 30 give true, while 12 gives false. Because incrementOpenAppTime caps
        // the counter at 30, it never goes above 30 through that method.
        return times == 0 || times >= 30
    }

    /**
     * Replaces the whole state with the retried data without persisting anything or changing
     * homeLoaded. A null HomeData publishes null information and a null popup alongside the given
     * uid.
     */
    fun retryHomeData(homeDataRetry: Pair<HomeData?, String>) {
        val data = homeDataRetry.first
        val info = data?.homeInformation?.copy()
        val popup = data?.homePopup
        val uid = homeDataRetry.second
        homeState = Triple(info, popup, uid)
        homeStateData.value = Resource(homeState)
    }

    fun applyBalanceCharge(chargeData: BalanceCharge?) {
        // A null charge is ignored: neither the state nor the charge event changes.
        if (chargeData == null) return
        val current = homeState
        val info = current?.first

        // Overwrites the money balance and the point balance with the charged values. The result
        // is null when no information is cached.
        val chargeInfo = info?.copy(
            majica1 = info.majica1?.copy(
                money = info.majica1?.money?.copy(balance = chargeData.chargeData.money),
                point = info.majica1?.point?.copy(balance = chargeData.chargeData.point)
            )
        )

        // The updated state is published before balanceChargeEvent fires, so observers of the
        // charge already see the new balances in the state.
        homeState = Triple(chargeInfo, current?.second, current?.third)
        homeStateData.value = Resource(homeState)
        balanceChargeEvent.value = chargeData
    }

    /**
     * A null money value sets the balance to null rather than leaving it unchanged.
     */
    fun updateMoneyBalance(money: Int?) {
        val info = homeState?.first
        val updatedInfo = info?.copy(
            majica1 = info.majica1?.copy(money = info.majica1?.money?.copy(balance = money))
        )

        homeState = Triple(updatedInfo, homeState?.second, homeState?.third)
        homeStateData.value = Resource(homeState)
    }

    fun loadChargeInfo() {
        callApi(
            singleApi = mjcInteractor.moneyCharge,
            errorMessage = "simplecharge_upperlimit_error",
            onValueSuccess = { moneyChargeEvent.value = it.result }
        )
    }

    fun canShowPopupRecommend(hour: String): Boolean = userInteractor.canShowPopupRecommend(hour)

    /**
     * Once cleared, loadArguments reads no information from the arguments and takes the reload
     * branch.
     */
    fun clearArguments() = arguments.clear()

    fun getAuthPin(): Int = userInteractor.getAuthPin()

    fun getDeleteMessageAlnovan(): List<Int> = messageInteractor.deleteMessageAlnovan

    /**
     * Returns the cached triple itself. loadHomeData and loadMemberInformation read the current
     * state through this method.
     */
    fun getCurrentHomeState() = homeState

    fun getBannerIdsOpened() = userInteractor.getIdBannerOpened()

    fun getPopupRecommendIds() = userInteractor.getIdPopupRecommend()

    fun getLastCard() = userInteractor.getLastCard()

    fun getTimeAccessAlnovan() = messageInteractor.timeAccessAlnovan

    fun getCallCenterTel(): String = userInteractor.getCallCenterTel()
}
