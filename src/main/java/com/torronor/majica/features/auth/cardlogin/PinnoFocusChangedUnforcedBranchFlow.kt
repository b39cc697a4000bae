package com.torronor.majica.features.auth.cardlogin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the PIN focus change actions of the upstream flow. */
internal fun Flow<Any?>.filterPinnoFocusChangedUnforcedBranch(): Flow<Any?> =
  object : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
      // An empty upstream completes with nothing emitted. Upstream exceptions pass through
      // unchanged.
      this@filterPinnoFocusChangedUnforcedBranch.collect(collector.emitPinnoFocusChangedUnforcedBranch())
    }
  }
