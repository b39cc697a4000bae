package com.torronor.majica.features.auth.cardlogin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the card focus change actions of the upstream flow. */
internal fun Flow<Any?>.filterCardFocusChangedForcedBranch(): Flow<Any?> =
  object : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
      // Each collect re-collects upstream. Nothing is buffered or shared between collectors.
      this@filterCardFocusChangedForcedBranch.collect(collector.emitCardFocusChangedForcedBranch())
    }
  }
