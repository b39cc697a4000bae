/*
 * Runs sign-up SMS authentication as a flow that emits Loading and then exactly one Content or
 * Error. It chooses the request from the view model's args. Without card data it sends phone
 * number and password through the auth repository. With card data it sends phone number, access
 * token and card number through the validation service.
 */
package com.torronor.majica.features.auth.signup

import app.shared.Result2
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.SMSAuth
import com.torronor.majica.domain.model.request.SMSAuthRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import usecase.LoginPhoneUseCase

internal class SubmitAuthHandler(
    private val model: SignUpViewModel,
) {
    operator fun invoke(
        params: LoginPhoneUseCase.LoginPhoneParams,
    ): Flow<Result2<*>> = flow {
        emit(Result2.Loading)
        val cardAuthData = model.args.cardAuthData
        val smsAuthResult: Result<SMSAuth, AppError>
        
        if (cardAuthData == null) {
            smsAuthResult = model.authRepository.registerRepository.smsAuth(
                SMSAuthRequest(
                    loginTel = params.phoneNumber,
                    password = params.password
                )
            )
        } else {
            // With card data, authentication uses the card's access token and number instead of the password
            smsAuthResult = model.validationService.registerRepository.smsAuthWithCardAuthData(
                tel = params.phoneNumber,
                accessToken = cardAuthData.accessToken,
                cardNo = cardAuthData.cardno
            )
        }
        
        // A success becomes Content holding a Pair of the SMS auth value and the original params,
        // so later steps still have the phone number and password. A failure becomes Error with
        // the AppError.
        val finalResult: Result2<*> = when (smsAuthResult) {
            is Ok -> Result2.Content(smsAuthResult.value to params)

            is Err -> Result2.Error(smsAuthResult.error)
        }
        emit(finalResult)
    }
}
