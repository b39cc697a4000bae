/*
 * Checks a card number and PIN against the card authentication API for the card-confirm step and
 * publishes each successful result as a one-shot event. Two entry points build the same request
 * but differ in type code and error handling: authenticateCard picks the type from the card type
 * and light-member status and shows a login-type specific error, while authenticateRegisteredCard
 * always sends type "4" with one generic error. Failed authentications never reach the observers.
 */
package com.torronor.majica.ui.main.cardconfirm

import androidx.lifecycle.LiveData
import com.torronor.majica.R
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.remote.params.CardAuthParams
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.CardAuth
import me.prilarel.domain.pojo.NoteData

class CardConfirmViewModel : BaseStepRegisterViewModel() {
    lateinit var cooperationInteractor: CooperationInteractor
    lateinit var pdlInteractor: PdlInteractor

    private val mutableAuthResult = SingleLiveEvent<CardAuth>()
    val authResult: LiveData<CardAuth> get() = mutableAuthResult

    private val mutableRegisteredAuthResult = SingleLiveEvent<CardAuth>()
    val registeredAuthResult: LiveData<CardAuth> get() = mutableRegisteredAuthResult

    fun authenticateCard(loginType: String, cardType: Int, cardNo: String, pinNo: String) {
        val deviceId = userInteractor.getDeviceId()
        val isLightMember = userInteractor.isLightMember()
        // Card type 1 authenticates as "1" ("3" for light members), card type 2 as "4"
        val cardAuthTypeString = when (cardType) {
            1 -> if (isLightMember) "3" else "1"
            2 -> "4"
            else -> ""
        }
        val params = CardAuthParams(
            termid = deviceId,
            type = cardAuthTypeString,
            cardno = cardNo,
            pinno = pinNo
        )
        callApi(pdlInteractor.authCard(params)) {
            // A response whose authentication flag is false is treated as a user error here, with
            // the message chosen by login type, rather than being published.
            if (it.result.authentication) {
                mutableAuthResult.value = it.result
            } else {
                showError(
                    if (loginType == "typeMajicaDonpen") {
                        R.string.error_valid_mdc_card_or_pin_not_match
                    } else {
                        R.string.error_valid_majica_card_or_pin_not_match
                    }, resolveErrorMessage(cardType, loginType))
            }
        }
    }

    /**
     * Picks the second argument passed to showError: card type 1 gets the reg_ keys, any other
     * value the login_ keys; e.g. card type 2 with typeMajicaDonpen gives
     * login_auth_card_mdc_errorpu.
     */
    private fun resolveErrorMessage(cardType: Int, loginType: String): String {
        return if (cardType == 1) {
            if (loginType == "typeMajicaDonpen") "reg_auth_card_mdc_errorpu" else "reg_auth_card_errorpu"
        } else {
            if (loginType == "typeMajicaDonpen") "login_auth_card_mdc_errorpu" else "login_auth_card_errorpu"
        }
    }

    /**
     * Callers must have the cooperation note data loaded first; a null value throws here.
     */
    fun getNoteData(): NoteData = cooperationInteractor.noteData!!

    fun authenticateRegisteredCard(cardNo: String, pinNo: String) {
        val deviceId = userInteractor.getDeviceId()
        val params = CardAuthParams(
            termid = deviceId,
            type = "4",
            cardno = cardNo,
            pinno = pinNo
        )
        callApi(pdlInteractor.authCard(params)) {
            if (it.result.authentication) {
                mutableRegisteredAuthResult.value = it.result
            } else {
                showError(R.string.message_card_or_pin_not_match)
            }
        }
    }
}
