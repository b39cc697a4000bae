package com.torronor.majica.features.auth.signup

import com.torronor.majica.domain.model.SMSAuth
import shared.Result
import app.navigation.signup.SignUpResult
import usecase.LoginPhoneUseCase

class SetupSubmitActionHandler(
    private val viewModel: SignUpViewModel,
) {
    // Content and error results are sent as actions; loading only updates the submitting flag.
    suspend fun handle(
        state: Result<Pair<SMSAuth, LoginPhoneUseCase.LoginPhoneParams>>,
    ) {
        val results = when (state) {
            is Result.Content<Pair<SMSAuth, LoginPhoneUseCase.LoginPhoneParams>> -> {
                val (auth, params) = state.content
                SignUpResult.Success(
                    auth = auth,
                    phone = params.phoneNumber,
                    password = params.password,
                )
            }
            is Result.Error -> {
                SignUpResult.Failure(
                    error = state.error
                )
            }
            is Result.Loading -> null
        }
        // send may suspend, and the submitting flag is only updated after it returns, so it stays
        // set until the action is delivered.
        results?.let {viewModel.actionChannel.send(it) }
        // Content and Error both clear the flag.
        viewModel.submitting.value = state is Result.Loading
    }
}
