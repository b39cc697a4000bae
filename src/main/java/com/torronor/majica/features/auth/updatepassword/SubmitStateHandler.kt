/*
 * Turns each submit state into a screen action and a loading flag: content becomes a success
 * wrapping the Appsflyer value, an error becomes an error result, and Loading only sets the flag.
 */
package com.torronor.majica.features.auth.updatepassword

import timber.log.Timber
import com.torronor.majica.domain.model.register.Appsflyer
import maps.bitmap.UpdatePasswordResult
import app.shared.Result2

internal suspend fun UpdatePasswordViewModel.handleSubmitState(state: Result2<*>) {
    Timber.tag("UpdatePasswordViewModel")
    Timber.d("lce=$state")
    val result = when (state) {
        Result2.Loading -> null
        is Result2.Content<*> -> UpdatePasswordResult.UpdatePasswordSuccess(state.content as Appsflyer)
        is Result2.Error -> UpdatePasswordResult.UpdatePasswordError(state.error)
        else -> null
    }
    // Loading produces no action for the screen
    if (result != null) {
        actionChannel.send(result)
    }
    // This is set on every call, so any non-Loading state clears the loading flag.
    isLoading.value = state === Result2.Loading
}
