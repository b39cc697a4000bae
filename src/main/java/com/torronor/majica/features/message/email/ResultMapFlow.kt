/*
 * Applies mapResult to each fetch result so that loadNextPageFlow can emit Result2 values,
 * producing one output per input, in order.
 */
package com.torronor.majica.features.message.email

import com.torronor.majica.domain.model.message.MessagesResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.shared.Result2
import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError

internal fun Flow<Result<MessagesResult, AppError>>.mapToResult2(): Flow<Result2<MessagesResult>> {
    return map { mapResult(it) }
}
