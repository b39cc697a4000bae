/*
 * Wraps an untyped collector so only CardFocusChanged values pass, forced or not, while null and
 * other values are dropped.
 */
package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction
import kotlinx.coroutines.flow.FlowCollector

internal fun FlowCollector<Any?>.emitCardFocusChangedForcedBranch(): FlowCollector<Any?> =
  FlowCollector { value ->
    if (value is CardLoginAction.CardFocusChanged) {
      emit(value)
    }
  }
