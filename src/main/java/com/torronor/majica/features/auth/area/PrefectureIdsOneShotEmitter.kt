package com.torronor.majica.features.auth.area

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits all values of a new flow that emits [it] once
 */
class PrefectureIdsOneShotEmitter {
  suspend operator fun invoke(
    flow: FlowCollector<List<Int>>,
    it: List<Int>
  ) {
    // emitAll returns only after the one-element flow completes, so each call emits exactly once.
    flow.emitAll(
      kotlinx.coroutines.flow.flow {
        emit(it)
      }
    )
  }
}
