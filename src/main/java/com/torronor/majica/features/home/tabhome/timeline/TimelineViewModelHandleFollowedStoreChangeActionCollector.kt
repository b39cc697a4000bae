/*
 * Wraps a downstream collector, checking the type of each emitted value and forwarding matches
 * unchanged.
 */
package com.torronor.majica.features.home.tabhome.timeline

import kotlinx.coroutines.flow.FlowCollector
import app.timeline2.TimelineAction

// Passes only ResetStore actions on to the downstream collector
class TimelineViewModelHandleFollowedStoreChangeActionCollector(
  private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?){
    // Null and every other value are dropped without emitting.
    when (value) {
      is TimelineAction.ResetStore -> {
        collector.emit(value)
      }
      
      else -> {}
    }
  }
}
