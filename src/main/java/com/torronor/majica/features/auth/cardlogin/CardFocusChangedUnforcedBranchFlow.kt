package com.torronor.majica.features.auth.cardlogin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the card focus change actions of the upstream flow. */
internal fun Flow<Any?>.filterCardFocusChangedUnforcedBranch(): Flow<Any?> =
  object : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
      // Upstream runs in the caller's coroutine, so a suspended emit also holds up upstream.
      this@filterCardFocusChangedUnforcedBranch.collect(collector.emitCardFocusChangedUnforcedBranch())
    }
  }
