package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the PIN focus change actions whose flag is set. */
internal fun Flow<CardLoginAction.PinnoFocusChanged>.filterPinnoFocusChangedForce(): Flow<CardLoginAction.PinnoFocusChanged> =
  object : Flow<CardLoginAction.PinnoFocusChanged> {
    override suspend fun collect(collector: FlowCollector<CardLoginAction.PinnoFocusChanged>) {
      // The receiver is already typed to PIN focus changes, so no type check is needed. Only the
      // force flag decides.
      this@filterPinnoFocusChangedForce.collect(collector.emitPinnoFocusChangedForce())
    }
  }
