package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the card focus change actions whose flag is set. */
internal fun Flow<CardLoginAction.CardFocusChanged>.filterCardFocusChangedForce(): Flow<CardLoginAction.CardFocusChanged> =
  object : Flow<CardLoginAction.CardFocusChanged> {
    override suspend fun collect(collector: FlowCollector<CardLoginAction.CardFocusChanged>) {
      // Complements filterCardFocusChangedNotForce, so each card focus change passes exactly one
      // of the two filters.
      this@filterCardFocusChangedForce.collect(collector.emitCardFocusChangedForce())
    }
  }
