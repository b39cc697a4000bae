/*
 * Wraps an untyped collector so only PinnoFocusChanged values pass, without checking force, while
 * null and other values are dropped.
 */
package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction
import kotlinx.coroutines.flow.FlowCollector

internal fun FlowCollector<Any?>.emitPinnoFocusChangedUnforcedBranch(): FlowCollector<Any?> =
  FlowCollector { value ->
    if (value is CardLoginAction.PinnoFocusChanged) {
      emit(value)
    }
  }
