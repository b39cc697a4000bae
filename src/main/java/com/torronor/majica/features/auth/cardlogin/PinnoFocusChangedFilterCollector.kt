/*
 * Wraps a downstream collector so only PIN focus changes with force set are emitted, while
 * unforced ones are dropped.
 */
package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction
import kotlinx.coroutines.flow.FlowCollector

internal fun FlowCollector<CardLoginAction.PinnoFocusChanged>.emitPinnoFocusChangedForce(): FlowCollector<CardLoginAction.PinnoFocusChanged> =
  FlowCollector { value ->
    if (value.force) {
      emit(value)
    }
  }
