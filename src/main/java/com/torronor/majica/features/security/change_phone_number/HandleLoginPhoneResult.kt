/*
 * Turns one login-phone lookup result into view-model side effects: a stored member, a one-shot
 * action on the channel, and the loading flag.
 */
package com.torronor.majica.features.security.change_phone_number

import com.torronor.majica.domain2.model.auth.PasswordAuth
import kotlinx.coroutines.flow.update
import app.security.phone.ChangePhoneResult
import phone.ChangePhoneSuccess
import app.shared.Result2

internal suspend fun ChangePhoneNumberViewModel.handleLoginPhoneResult(
    result: Result2<PasswordAuth>,
) {
    val action = when (result) {
        is Result2.Loading -> null
        is Result2.Content -> {
            // The member is stored before the success action is sent, so state already holds it
            // when the action goes out.
            passwordAuthState.update { it.copy(member = result.content.member) }
            ChangePhoneSuccess
        }
        is Result2.Error -> ChangePhoneResult.Failure(result.error)
    }
    action?.let { actionChannel.send(it) }
    // Loading stays true only while a Loading result is handled; Content and Error both clear it.
    loadingState.value = result is Result2.Loading
}
