package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the card focus change actions whose flag is not set. */
internal fun Flow<CardLoginAction.CardFocusChanged>.filterCardFocusChangedNotForce(): Flow<CardLoginAction.CardFocusChanged> =
  object : Flow<CardLoginAction.CardFocusChanged> {
    override suspend fun collect(collector: FlowCollector<CardLoginAction.CardFocusChanged>) {
      // Each collect re-runs upstream, so collecting this filter and the force filter separately
      // collects upstream twice.
      this@filterCardFocusChangedNotForce.collect(collector.emitCardFocusChangedNotForce())
    }
  }
