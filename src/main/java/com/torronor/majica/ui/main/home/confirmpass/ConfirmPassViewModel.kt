/*
 * Sends a password entry to the server and publishes the outcome for the screen to observe.
 * sendPassToConfirm and memberAuth send the password twice through pdlInteractor: once with
 * encrypt and once with encryptWithToken, which also uses the current access token. Their results
 * go to one-shot events. chargeChange charges money through mjcInteractor and publishes the
 * balance through ordinary LiveData. pdlInteractor is lateinit, so it must be assigned before
 * memberAuth, sendPassToConfirm or verifyMember runs.
 */
package com.torronor.majica.ui.main.home.confirmpass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.constant.CardType
import com.torronor.majica.constant.ConfirmPassType
import com.torronor.majica.extension.encrypt
import com.torronor.majica.extension.encryptWithToken
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.remote.params.ChargeMoneyParams
import me.prilarel.domain.interactor.MjcInteractor
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.BalanceCharge
import me.prilarel.domain.pojo.ConfirmPassResult
import me.prilarel.domain.pojo.MemberAuth
import me.prilarel.domain.model.Resource

class ConfirmPassViewModel(private val mjcInteractor: MjcInteractor) : BaseApiViewModel() {
    /**
     * The plaintext password travels beside the result, so the observer gets back the exact
     * password that was confirmed.
     */
    private val confirmPassResult = SingleLiveEvent<Pair<ConfirmPassResult, String?>>()
    private val memberAuth = SingleLiveEvent<MemberAuth>()
    val confirmPassResultData: LiveData<Pair<ConfirmPassResult, String?>> = confirmPassResult

    val memberAuthData: LiveData<MemberAuth> = memberAuth

    lateinit var pdlInteractor: PdlInteractor

    private val mutableBalanceCharge = MutableLiveData<Resource<BalanceCharge>>()
    val balanceCharge: LiveData<Resource<BalanceCharge>> = mutableBalanceCharge

    fun chargeChange(amount: Int) {
        // The amount goes as a string with the mode "simple". The second argument is the failure
        // message that callApi receives.
        callApi(
                mjcInteractor.chargeMoney(ChargeMoneyParams(amount.toString(), "simple")),
                "simplecharge_deposit_failure"
        ){
            // The amount is saved before the value is set. Observers run synchronously on
            // setValue, so they already see the new saved amount.
            userInteractor.saveAmountCharged(amount.toString())
            mutableBalanceCharge.value = Resource(it.result)
        }
    }

    fun getSettingMethodAuth2() = userInteractor.getSettingMethodAuth()

    fun getConfirmPassMessage(type: ConfirmPassType, index: Int?): String {
        return CardType.messages.getMessage(type, index)
    }

    /**
     * label, code and both encrypted password forms are passed to authMember in that order.
     * password and code default to null.
     */
    fun memberAuth(label : String, password: String? = null,code: String? = null) {
        callAnotherApi(pdlInteractor.authMember(label, encrypt(password), encryptWithToken(password, userInteractor.getAccessToken()), code),
                onValueSuccess = {
                    memberAuth.value = it
                })
    }

    fun sendPassToConfirm(password: String?, type: ConfirmPassType?, index: Int?) {
        // The lambda is called at once in callApi's argument, so the request object is built right
        // away, not later.
        val apiParam = {
            pdlInteractor.confirmPassword(
                    encrypt(password),
                    encryptWithToken(password, userInteractor.getAccessToken()),
                    index
            )
        }

        callApi(
                apiParam(),
                type?.let { getConfirmPassMessage(it, index) },
                onValueSuccess = {
                    confirmPassResult.value = Pair(it.result, password)
                })
    }

    /**
     * Authenticates the member for an external link (pcode names the linkage); a null password is
     * the biometric path and is sent as such.
     */
    fun verifyMember(pcode: String, password: String?, navPcode: String?) {
        // navPcode is forwarded as memberAuth's code argument.
        memberAuth(pcode, password, navPcode)
    }
}
