package com.torronor.majica.features.auth.cardlogin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the PIN focus change actions of the upstream flow. */
internal fun Flow<Any?>.filterPinnoFocusChangedForcedBranch(): Flow<Any?> =
  object : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
      // Cancelling the collector also stops upstream collection, since both run in one coroutine.
      this@filterPinnoFocusChangedForcedBranch.collect(collector.emitPinnoFocusChangedForcedBranch())
    }
  }
