package com.torronor.majica.features.message.email

import com.torronor.majica.domain.model.message.MessagesResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import loadable.Result2
import outcome.Outcome

/**
 * Maps each Outcome one to one and never emits Loading itself.
 */
internal fun Flow<Outcome<MessagesResult>>.mapToResult2(): Flow<Result2<MessagesResult>> {
    return map { mapResult(it) }
}
