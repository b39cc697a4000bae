package com.torronor.majica.main

import app.action.Event2
import kotlinx.coroutines.flow.Flow

/**
 * Collects validate eGift failed events from the given flow.
 */
internal suspend fun BaseMainActivity.collectValidateEGiftFailed(
    flow: Flow<Event2.ValidateEGiftFailed>
) {
    // Not tied to the lifecycle: collects until the calling coroutine is cancelled or the flow
    // completes.
    flow.collect(ValidateEGiftFailedEmitter(this))
}
