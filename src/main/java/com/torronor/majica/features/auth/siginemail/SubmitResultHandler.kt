/*
 * Applies one submit outcome to the view model: content becomes a success action and an error
 * becomes a failure action, both sent to its actions, and the submitting flag tracks whether the
 * outcome is Loading.
 */
package com.torronor.majica.features.auth.siginemail

import app.auth.signinemail.SignInEmailResult
import app.shared.Result2
import app.usecase.EmailLoginParams
import com.torronor.majica.domain.model.AuthEmail

class SubmitResultHandler(
    private val viewModel: SignInEmailViewModel,
) {
    suspend operator fun invoke(
        result: Result2<*>,
    ) {
        val resultToEvent = when (result) {
            is Result2.Content<*> -> {
                @Suppress("UNCHECKED_CAST")
                val content = result.content as Pair<AuthEmail, EmailLoginParams>
                val (authEmail, params) = content
                val email = params.email
                val password = params.password
                SignInEmailResult.Success(authEmail, email, password!!)
            }

            is Result2.Error -> SignInEmailResult.Failure(result.error)
            else -> null
        }
        if (resultToEvent != null) viewModel
            .actions
            .send(resultToEvent)
        // Update loading state
        viewModel.isSubmitting.value = result === Result2.Loading
    }
}
