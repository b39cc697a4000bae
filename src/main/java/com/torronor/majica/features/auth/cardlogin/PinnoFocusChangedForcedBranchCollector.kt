/*
 * Wraps an untyped collector so only PinnoFocusChanged values pass, forced or not, while null and
 * other values are dropped.
 */
package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction
import kotlinx.coroutines.flow.FlowCollector

internal fun FlowCollector<Any?>.emitPinnoFocusChangedForcedBranch(): FlowCollector<Any?> =
  FlowCollector { value ->
    if (value is CardLoginAction.PinnoFocusChanged) {
      emit(value)
    }
  }
