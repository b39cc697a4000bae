/*
 * Reads the UI state, keeps it only if canLoad allows the requested load, hands it to
 * loadNextPageFlow through I, and applies retriggerOn with the given trigger.
 */
package com.torronor.majica.features.message.email

import com.torronor.majica.core.extensions.retriggerOn
import com.torronor.majica.core.extensions.suspendFlow
import com.torronor.majica.domain.model.message.MessagesResult
import kotlinx.coroutines.flow.Flow
import loadable.Result2
import app.util2.I

internal fun EmailViewModel.loadNextPageTrigger(
    trigger: Flow<Unit>,
    nextPage: Boolean
): Flow<Result2<MessagesResult>> {
    return suspendFlow { _uiState.value }
        .filterCanLoad(nextPage, this)
        .I { state -> loadNextPageFlow(this, state) }
        .retriggerOn(trigger)
}
