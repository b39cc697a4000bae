/*
 * Wraps e-gift card validation in a cold flow that emits loading, then the outcome, on each
 * collection.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.flow

internal fun handleEGiftActionFlow(model: MainViewModel, action: Action.ValidateEGiftWithCardNo) = flow<Any> {
    emitValidateEGift(model, action, this)
}
