/*
 * Turns a submit result into view-model updates: content becomes a success action with auth, phone
 * number and password, and an error becomes a failure action.
 */
package com.torronor.majica.features.auth.signup

import com.torronor.majica.domain.model.SMSAuth
import app.shared.Result2
import app.navigation.signup.SignUpResult
import usecase.LoginPhoneUseCase

class SetupSubmitActionHandler(
    private val viewModel: SignUpViewModel,
) {
    // Content and error results are sent as actions; loading only updates the submitting flag.
    suspend fun handle(
        state: Result2<*>,
    ) {
        val results = when (state) {
            is Result2.Content<*> -> {
                // Unchecked cast: content must be a pair of SMSAuth and login params, or
                // destructuring throws.
                val (auth, params) = state.content as Pair<SMSAuth, LoginPhoneUseCase.LoginPhoneParams>
                SignUpResult.Success(auth, params.phoneNumber, params.password)
            }
            is Result2.Error -> SignUpResult.Failure(state.error)
            else -> null
        }
        results?.let {viewModel.actionChannel.send(it) }
        // Identity check against Loading, so any other state clears the flag once the send has
        // returned.
        viewModel.submitting.value = state === Result2.Loading
    }
}
