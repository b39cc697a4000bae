/*
 * Validates an optional token through the auth repository as a single-value cold flow.
 */
package com.torronor.majica.main.api

import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2

fun MainViewModel.validateAuthToken(token: String?): Flow<Result2<AuthToken>?> {
    return flow {
        // A null token emits null without calling the repository; otherwise Ok or Err becomes
        // Content or Error.
        if (token == null) emit(null)
        else when (val response = contactRepository.authRepository.validateToken(token)) {
            is Ok -> emit(Result2.Content(response.value))
            is Err -> emit(Result2.Error(response.error))
        }
    }
}
