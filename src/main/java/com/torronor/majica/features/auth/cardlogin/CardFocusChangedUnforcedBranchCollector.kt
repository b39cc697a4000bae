/*
 * Wraps an untyped collector so only CardFocusChanged values pass, without checking force, while
 * null and other values are dropped.
 */
package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction
import kotlinx.coroutines.flow.FlowCollector

internal fun FlowCollector<Any?>.emitCardFocusChangedUnforcedBranch(): FlowCollector<Any?> =
  FlowCollector { value ->
    if (value is CardLoginAction.CardFocusChanged) {
      emit(value)
    }
  }
