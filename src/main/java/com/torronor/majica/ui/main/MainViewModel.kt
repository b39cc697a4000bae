/*
 * Holds the main screen's state. Each fetch method runs an interactor call through callApi and
 * posts the result into a private SingleLiveEvent or MutableLiveData, which the screen reads
 * through a getter that returns a read-only LiveData alias. Payment-complete notices arrive two
 * ways: from an RxBus subscription set up at construction, and as JSON handed to
 * handlePaymentCompleteData. Both paths drop message ids already saved through
 * saveMessageIdPayment2. The Firestore payment listener is started by startPaymentCompleteListener
 * and stopped in onCleared, while many other members simply forward to userInteractor and the
 * other interactors.
 */
package com.torronor.majica.ui.main

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import core.livedata.event.SingleLiveEvent
import com.torronor.majica.push.AlnovanUtils
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import com.google.firebase.firestore.FirebaseFirestoreException
import me.prilarel.common.api.ApiConfig
import me.prilarel.common.rxbus.RxBus
import me.prilarel.common.rxbus.RxEvent
import me.prilarel.common.rxbus.RxEventListener
import me.prilarel.common.util.GsonHelper
import me.prilarel.data.remote.params.InfoPaymentCompleteParam
import me.prilarel.domain.interactor.AppAuthInteractor
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.HomeInteractor
import me.prilarel.domain.interactor.IntegrateInteractor
import me.prilarel.domain.interactor.MessageInteractor
import me.prilarel.domain.interactor.MjcInteractor
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.AppAuthInfo
import me.prilarel.domain.pojo.DialogGPS
import me.prilarel.domain.pojo.EGift
import me.prilarel.domain.pojo.ExternalInformation
import me.prilarel.domain.pojo.HomePopup
import me.prilarel.domain.pojo.HospitalInfo
import me.prilarel.domain.pojo.MajicaIntegrate
import me.prilarel.domain.pojo.PaymentComplete
import me.prilarel.domain.pojo.NordeVexInformation
import me.prilarel.domain.model.Resource
import me.prilarel.firebase.Firestore
import me.prilarel.firebase.pojo.PaymentCompleteFS
import timber.log.Timber

class MainViewModel(
    private val integrateInterpolator: IntegrateInteractor,
    private val pdlInteractor: PdlInteractor,
    private val mjcInteractor: MjcInteractor,
    private val messageInteractor: MessageInteractor,
    private val homeInteractor: HomeInteractor,
    private val appAuthInteractor: AppAuthInteractor,
    private val firestore: Firestore,
    private val cooperationInteractor: CooperationInteractor,
) : BaseApiViewModel() {
    /**
     * Written only by refreshLoginState; loggedInState is the read-only view that getLoggedInState
     * hands out.
     */
    private val loggedInLiveData = MutableLiveData<Boolean>()
    private val loggedInState: LiveData<Boolean> = loggedInLiveData

    private val majicaInformationResult = SingleLiveEvent<MajicaIntegrate>()
    private val majicaInformation: LiveData<MajicaIntegrate> = majicaInformationResult

    /**
     * Fed by fetchDoOpenCardIntegrateInformation and read through descriptionResult and
     * getDescriptionResult.
     */
    private val doOpenCardUrl = SingleLiveEvent<String>()
    private val descriptionResult: LiveData<String> = doOpenCardUrl

    private val unikoInformationResult = SingleLiveEvent<MajicaIntegrate>()
    private val unikoInformation: LiveData<MajicaIntegrate> = unikoInformationResult

    private val ucsInformationResult = SingleLiveEvent<NordeVexInformation>()
    private val ucsInformation: LiveData<NordeVexInformation> = ucsInformationResult

    private val hospitalInfoResult = SingleLiveEvent<HospitalInfo>()
    private val hospitalInfo: LiveData<HospitalInfo> = hospitalInfoResult

    private val webChargeResult = SingleLiveEvent<Pair<Boolean, String?>>()
    private val webChargeState: LiveData<Pair<Boolean, String?>> = webChargeResult

    /**
     * Filled by fetchExternalConnectInfo and exposed through eGiftState and
     * getExternalConnectState.
     */
    private val externalConnectResult = SingleLiveEvent<Pair<ExternalInformation, String?>>()
    private val eGiftState: LiveData<Pair<ExternalInformation, String?>> = externalConnectResult

    /**
     * Filled by fetchEGiftInfo and exposed through homeBadgeState and getEGiftState.
     */
    private val eGiftResult = SingleLiveEvent<Pair<String, EGift>>()
    private val homeBadgeState: LiveData<Pair<String, EGift>> = eGiftResult

    /**
     * Set by refreshHomeBadge and read through paymentCompleteState and getHomeBadgeState.
     */
    private val homeBadgeVisible = MutableLiveData<Boolean>()
    private val paymentCompleteState: LiveData<Boolean> = homeBadgeVisible

    /**
     * Holds the API result paired with the notice it was fetched for; set in fetchPaymentComplete
     * and read via getPaymentCompleteState.
     */
    private val paymentCompleteResult =
        SingleLiveEvent<Resource<Pair<PaymentComplete, PaymentCompleteFS?>>?>()
    private val recentPaymentState: LiveData<Resource<Pair<PaymentComplete, PaymentCompleteFS?>>?> =
        paymentCompleteResult
    /**
     * Receives the notices that handleReceivedPayment emits without an API call; read via
     * getRecentPaymentState.
     */
    private val recentPaymentFs = SingleLiveEvent<Resource<PaymentCompleteFS>?>()
    private val paymentFsState: LiveData<Resource<PaymentCompleteFS>?> = recentPaymentFs

    /**
     * Receives notices from RxBus and from handlePaymentCompleteData after their duplicate checks;
     * read via getPaymentFsState.
     */
    private val paymentFsResult = SingleLiveEvent<Resource<PaymentCompleteFS>?>()
    private val refreshState: LiveData<Resource<PaymentCompleteFS>?> = paymentFsResult

    private val appAuthInfoResult = SingleLiveEvent<AppAuthInfo>()
    private val appAuthInfoState: LiveData<AppAuthInfo> = appAuthInfoResult

    /**
     * Set by doAppAuthAction; getRecentPaymentDescription returns this stream.
     */
    private val appAuthResult = SingleLiveEvent<String?>()
    private val appAuthState: LiveData<String?> = appAuthResult

    private val homePopupResult = SingleLiveEvent<HomePopup?>()
    private val homePopupState: LiveData<HomePopup?> = homePopupResult

    /**
     * Fired both by triggerRefresh and by RxBus event code 10000, and carries no data.
     */
    private val refreshTrigger = SingleLiveEvent<Unit>()

    /**
     * Starts true and is changed only by setFirstLoad.
     */
    private var firstLoad = true

    init {
        // The subscription is added to compositeDisposable and dispatches on the event code. Code
        // 1000 carries a payment notice, 1001 carries a Firestore exception that is only logged,
        // and 10000 fires the refresh trigger; any other code is ignored.
        compositeDisposable.add(
            RxBus.instance.subscribe(object : RxEventListener() {
                override fun onEvent(pRxEvent: RxEvent<*>) {
                    if (pRxEvent.code == PAYMENT_COMPLETE_EVENT_CODE) {
                        val fs = pRxEvent.data as PaymentCompleteFS?
                        fs?.let {
                            // A notice whose messageId is already in the saved list is dropped, so
                            // a notice recorded through saveMessageIdPayment2 is not emitted
                            // again.
                            if (userInteractor.getMessageIdPayment().contains(it.messageId)) return
                            // Also skips a notice equal to the one already held, so the same
                            // notice delivered twice emits once; the copy marks it as coming from
                            // Firestore.
                            if (paymentFsResult.value?.peekContent() != it) {
                                paymentFsResult.value =
                                    Resource(it.copy(isFireStore = true))
                            }
                        }
                    } else if (pRxEvent.code == 1001) {
                        // The cast allows null, and a null exception logs nothing.
                        val e =
                            pRxEvent.data as FirebaseFirestoreException?
                        e?.let { Timber.e("Error: ${it.localizedMessage}") }
                    } else if (pRxEvent.code == 10000) {
                        refreshTrigger.value = Unit
                    }
                }
            })
        )
    }

    private fun hasAlnovanBadge(context: Context): Boolean {
        val messages = AlnovanUtils.getUnreadMessages(context)
        // With no unread messages the badge stays off, whatever the interactor's rule.
        if (messages.isEmpty()) return false

        // Uses the created time of the last entry in the list as the latest timestamp.
        val latestTimestamp: Long = messages.last().created
        val unreadCount = AlnovanUtils.countUnreadMessages(context)
        // Both conditions must hold: the interactor accepts the unread count, and that latest
        // message is no older than three months.
        val isShowBadgeHomeAlnovan =
            messageInteractor.isShowBadgeHomeAlnovan(unreadCount) &&
                    latestTimestamp >= AlnovanUtils.getThreeMonthsAgoMillis()
        Timber.d("isShowBadgeHomeAlnovan: $isShowBadgeHomeAlnovan")
        return isShowBadgeHomeAlnovan
    }

    private fun fetchPaymentComplete(paymentCompleteFs: PaymentCompleteFS) {
        // A notice without content or store yields a null serialStoreId, which is still placed in
        // the parameter.
        val serialStoreId = paymentCompleteFs.content?.store?.serialStoreId
        val param = InfoPaymentCompleteParam(serialStoreId)
        callApi(cntInteractor.infoPaymentComplete(param)) {
            // The original notice is paired with the API result so observers receive both.
            paymentCompleteResult.value = Resource(it.result to paymentCompleteFs)
        }
    }

    fun getHospitalInfo(): LiveData<HospitalInfo> {
        return hospitalInfo
    }

    fun fetchMajicaIntegrateDescription() {
        callApi(integrateInterpolator.information) {
            majicaInformationResult.value = it.result
        }
    }

    fun getPaymentCompleteState(): LiveData<Resource<Pair<PaymentComplete, PaymentCompleteFS?>>?> {
        return recentPaymentState
    }

    fun getDescriptionResult(): LiveData<String> {
        return descriptionResult
    }

    fun getMajicaIntegrate(): LiveData<MajicaIntegrate> {
        return majicaInformation
    }

    fun getUnikoIntegrate(): LiveData<MajicaIntegrate> {
        return unikoInformation
    }

    fun getNordeVex(): LiveData<NordeVexInformation> {
        return ucsInformation
    }

    fun getRecentPaymentDescription(): LiveData<String?> {
        return appAuthState
    }

    fun handlePaymentCompleteData(data: String) {
        val fs = GsonHelper.fromJson(data, PaymentCompleteFS::class.java)
        // When parsing gives null, the check searches for a null id and the let below emits
        // nothing.
        if (userInteractor.getMessageIdPayment().contains(fs?.messageId)) return
        fs?.let {
            // Unlike the RxBus path, no equality check is made, and the notice is marked as not
            // coming from Firestore.
            paymentFsResult.value =
                Resource(it.copy(isFireStore = false))
        }
    }

    fun startPaymentCompleteListener(accessToken: String) {
        try {
            firestore.startPaymentCompleteListener(accessToken)
        } catch (e: Exception) {
            // Exceptions from starting the listener are logged as warnings and swallowed, so the
            // screen keeps running without live payment notices.
            Timber.w(e, "May be invalid document reference")
        }
    }

    fun getPaymentFsState(): LiveData<Resource<PaymentCompleteFS>?> {
        return refreshState
    }

    fun isFirstLoad(): Boolean {
        return firstLoad
    }

    fun getRecentPaymentState(): LiveData<Resource<PaymentCompleteFS>?> {
        return paymentFsState
    }

    fun getLoggedInState(): LiveData<Boolean> {
        return loggedInState
    }

    fun fetchNordeVexInformation() {
        callApi(integrateInterpolator.nordeVexInformation) {
            // Each piece is saved only when present, so this code leaves the stored card, title or
            // description unchanged when that piece is absent.
            it.result.card?.let { card ->
                userInteractor.saveNordeVexCard(card)
            }
            it.result.note?.title?.let { title ->
                userInteractor.saveNordeVexTitle(title)
            }
            it.result.note?.description?.let { description ->
                userInteractor.saveNordeVexDescription(description)
            }
            // The full result is emitted after saving, whether or not any piece was present.
            ucsInformationResult.value = it.result
        }
    }

    fun fetchUnikoIntegrateInformation() {
        callApi(integrateInterpolator.unikoInformation) {
            unikoInformationResult.value = it.result
        }
    }

    fun getWebChargeState(): LiveData<Pair<Boolean, String?>> {
        return webChargeState
    }

    fun openWebCharge(url: String) {
        // With the policy flag set, the URL comes from the webCharge API and is tagged true;
        // otherwise the caller's url is returned tagged false, with no network call.
        if (userInteractor.getIsShowPolicyWebCharge()) {
            callApi(mjcInteractor.webCharge) { webChargeResult.value = true to it.result.url }
        } else {
            webChargeResult.value = false to url
        }
    }

    fun isAppAuthenticated2(s: String?): Boolean {
        // A null argument is checked as an empty string.
        return userInteractor.isAppAuthenticated(s ?: "")
    }

    fun isLightMember2(): Boolean {
        return userInteractor.isLightMember()
    }

    fun isLoggedIn(): Boolean {
        return userInteractor.isLogin()
    }

    fun shouldShowHomeBadge(context: Context): Boolean {
        // The interactor's own flag wins, and the Alnovan unread check runs only when that flag is
        // false.
        return if (messageInteractor.isShowBadgeHome) true else hasAlnovanBadge(context)
    }

    fun getHomeBadgeState(): LiveData<Boolean> {
        return paymentCompleteState
    }

    fun handleReceivedPayment(data: PaymentCompleteFS) {
        // receivedat is read as epoch seconds and subtracted from the current time in seconds. For
        // example, with now at 1000 and receivedat at 998 the age is 2, within
        // RECENT_PAYMENT_SECONDS; an age of 600 falls in the second band; an age of 2000 emits
        // nothing. A null receivedat also emits nothing.
        data.receivedat?.let { receivedat ->
            val value =
                (System.currentTimeMillis() / 1000 - receivedat.toLong())

            // Payments older than MAX_PAYMENT_AGE_SECONDS are ignored
            if (value <= RECENT_PAYMENT_SECONDS) {
                // Fresh notices fetch full details unless ApiConfig reports the API unavailable,
                // in which case the bare notice is emitted instead.
                if (!ApiConfig.isUnavailable()) {
                    fetchPaymentComplete(data)
                } else {
                    recentPaymentFs.value = Resource(data)
                }
            } else if (value <= MAX_PAYMENT_AGE_SECONDS) {
                // Notices aged up to 1800 seconds (30 minutes) skip the API and are emitted as
                // they are.
                recentPaymentFs.value = Resource(data)
            }
        }
    }

    fun refreshHomeBadge(context: Context) {
        homeBadgeVisible.value = shouldShowHomeBadge(context)
    }

    fun saveGrantedPermissions2(permissions: List<String>) {
        userInteractor.saveGrantedPermissions(permissions)
    }

    fun saveLightMember2(z: Boolean) {
        userInteractor.saveLightMember(z)
    }

    fun saveMessageIdPayment2(s: String?) {
        val list = userInteractor.getMessageIdPayment().toMutableList()
        // Blank ids and ids already saved are ignored, so the list stays free of duplicates; both
        // payment paths check this list before emitting.
        if (!s.isNullOrBlank() && !list.contains(s)) {
            list.add(s)
            userInteractor.saveMessageIdPayment(list)
        }
    }

    fun saveDateTimeMsgLastReference(referenceDateTimeMSG: String) {
        homeInteractor.saveDateTimeMsgLastReference(referenceDateTimeMSG)
    }

    fun saveWasShownGpsDialog() {
        userInteractor.saveWasShownGPSDialog()
    }

    fun setFirstLoad(v: Boolean) {
        firstLoad = v
    }

    fun refreshLoginState(b1: Boolean?) {
        // An explicit value wins. With null the state is derived, so a logged-in light member
        // counts as false.
        loggedInLiveData.value = b1 ?: (userInteractor.isLogin() && !userInteractor.isLightMember())
    }

    fun doAppAuthAction(s1: String?, s2: String?, s3: String?) {
        callApi(
            appAuthInteractor.doAction(
                s1,
                s2,
                s3,
                "auth"
            )
            // checkBlockApp = true (BaseApiViewModel.callApi has no app-block check)
        ) {
            // On success the second argument is recorded as authenticated before the result is
            // emitted, with null stored under an empty string.
            userInteractor.saveIsAppAuthenticated(s2 ?: "", true)
            appAuthResult.value = it.result
        }
    }

    fun triggerRefresh() {
        refreshTrigger.value = Unit
    }

    fun wasShowGpsDialog(): Boolean {
        return userInteractor.wasShowGPSDialog()
    }

    fun isLabelExternalConnectAccepted(label: String): Boolean {
        return userInteractor.checkLabelExternalConnectIsAccepted(label)
    }

    fun getAccessToken2(): String {
        return userInteractor.getAccessToken()
    }

    fun fetchAppAuthInfo(s1: String?, s2: String?) {
        callApi(
            appAuthInteractor.getAppAuthInfo(s1, s2),
            aaScreenName = "eclink_errorpu"
            // checkBlockApp = true (BaseApiViewModel.callApi has no app-block check)
        ) {
            appAuthInfoResult.value = it.result
        }
    }

    fun getAppAuthInfoState(): LiveData<AppAuthInfo> {
        return appAuthInfoState
    }

    fun getAuthPin2(): Int {
        return userInteractor.getAuthPin()
    }

    fun getDeleteMessageAlnovanIds(): List<Int> {
        return messageInteractor.deleteMessageAlnovan
    }

    override fun onCleared() {
        // The Firestore listener is stopped before the base class clean-up runs.
        firestore.stopPaymentCompleteListener()
        super.onCleared()
    }

    fun getDialogGps(): DialogGPS {
        // Falls back to a default DialogGPS when the interactor has none.
        return cooperationInteractor.dialogGPSData ?: DialogGPS()
    }

    fun fetchDoOpenCardIntegrateInformation() {
        callApi(integrateInterpolator.doOpenCardInformation) {
            val url = it.result.url
            // Null or empty URLs emit nothing, so observers fire only with a non-empty URL.
            if (!url.isNullOrEmpty()) {
                doOpenCardUrl.value = url
            }
        }
    }

    fun getEGiftState(): LiveData<Pair<String, EGift>> {
        return homeBadgeState
    }

    fun fetchEGiftInfo(cardNo: String) {
        // Logged-out users get no request and no emission.
        if (!isLoggedIn()) {
            return
        }
        callApi(
            mjcInteractor.getEGiftInfo(cardNo),
            aaScreenName = "giftee_integration_error"
        ) { model ->
            val gift = model.results.firstOrNull()
            gift?.let {
                eGiftResult.value = cardNo to it
            }
        }
    }

    fun fetchExternalConnectInfo(label: String) {
        callApi(integrateInterpolator.getExternalConnectInfo(label)) {
            // The label is paired with the result so observers can tell which connection it
            // answers.
            externalConnectResult.value = it.result to label
        }
    }

    fun getExternalConnectState(): LiveData<Pair<ExternalInformation, String?>> {
        return eGiftState
    }

    /**
     * Returns the stream fired by triggerRefresh and by RxBus code 10000.
     */
    fun getRefreshState(): LiveData<Unit> {
        return refreshTrigger
    }

    fun getGrantedPermissions2(): List<String>? {
        return userInteractor.getGrantedPermissions()
    }

    fun fetchHomePopup() {
        callApi(homeInteractor.homePopup) {
            homePopupResult.value = it.result
        }
    }

    private var keyboardListenerPaused = false

    /** True while MainActivity's keyboard listener must leave the tabs as they are. */
    fun isKeyboardListenerPaused(): Boolean = keyboardListenerPaused

    fun setKeyboardListenerPaused(paused: Boolean) {
        keyboardListenerPaused = paused
    }

    /** The number of the member's message marks (new messages). */
    fun getMessageCount(): Int = messageInteractor.nmarks.size

    fun getHomePopupState(): LiveData<HomePopup?> {
        return homePopupState
    }

    fun fetchHospitalInfo() {
        callApi(pdlInteractor.hospitalInfo) {
            hospitalInfoResult.value = it.result
        }
    }

    companion object {
        /**
         * RxBus event code whose data is cast to a nullable PaymentCompleteFS notice.
         */
        private const val PAYMENT_COMPLETE_EVENT_CODE = 1000
        /**
         * Age bands in seconds used by handleReceivedPayment: up to 3 fetches details, and up to
         * 1800 emits the notice alone.
         */
        private const val RECENT_PAYMENT_SECONDS = 3
        private const val MAX_PAYMENT_AGE_SECONDS = 1800
    }
}
