/*
 * Converts a success-or-AppError result into Result2, carrying the value as Content or the error
 * as Error.
 */
package com.torronor.majica.features.message.email

import com.torronor.majica.domain.model.message.MessagesResult
import app.shared.Result2
import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import com.github.michaelbull.result.Err
import result.Success

internal fun mapResult(
    result: Result<MessagesResult, AppError>
): Result2<MessagesResult> {
    // Loading never comes from here; loadNextPageFlow emits it separately when the flow starts.
    return when (result) {
        is Success<MessagesResult> -> {
            Result2.Content(result.value)
        }

        is Err -> {
            Result2.Error(result.error)
        }
    }
}
