package com.torronor.majica.features.auth.signup

import app.shared.Result2
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.SMSAuth
import com.torronor.majica.domain.model.request.SMSAuthRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import outcome.Failure
import outcome.Outcome
import outcome.Success
import usecase.LoginPhoneUseCase

internal class SubmitAuthHandler(
    private val model: SignUpViewModel,
) {
    /**
     * Emits Loading first, then one Content or Error if the request returns. Content pairs the SMS
     * auth data with the params that produced it.
     */
    operator fun invoke(
        params: LoginPhoneUseCase.LoginPhoneParams,
    ): Flow<Result2> = flow {
        emit(Result2.Loading)
        val cardAuthData = model.args.cardAuthData
        var smsAuthResult: Outcome
        
        // Without card data, SMS auth is requested with the phone number and password.
        if (cardAuthData == null) {
            smsAuthResult = model.authRepository.registerRepository.requestSmsAuth(
                smsAuthRequest = SMSAuthRequest(
                    loginTel = params.phoneNumber,
                    password = params.password
                )
            )
        } else {
            // With card data, authentication uses the card's access token and number instead of the password
            smsAuthResult = model.validationService.registerRepository.requestCardSmsAuth(
                loginTel = params.phoneNumber,
                accessToken = cardAuthData.accessToken,
                cardno = cardAuthData.cardno
            )
        }
        
        // Success must hold SMSAuth and Failure must hold AppError. Anything else throws
        // ClassCastException inside the flow.
        val finalResult: Result2 = when (smsAuthResult) {
            is Success -> Result2.Content(
                data = (smsAuthResult.value as SMSAuth) to params
            )

            is Failure -> Result2.Error(
                appError = smsAuthResult.value as AppError
            )
        }
        emit(finalResult)
    }
}
