package com.torronor.majica.features.message.email

import com.torronor.majica.domain.model.message.MessagesResult
import loadable.Result2
import outcome.Failure
import outcome.Outcome
import outcome.Success

internal fun mapResult(
    result: Outcome<MessagesResult>
): Result2<MessagesResult> {
    // Success becomes Content with its value; Failure becomes Error with the same error.
    return when (result) {
        is Success<MessagesResult> -> {
            Result2.Content(result.value)
        }

        is Failure -> {
            Result2.Error(result.error)
        }
    }
}
