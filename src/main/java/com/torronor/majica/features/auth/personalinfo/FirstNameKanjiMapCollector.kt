/*
 * Forwards the value of each FirstNameKanjiChanged event; any other event type fails the cast and
 * throws, so callers must pre-filter.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKanjiMapCollector<T>(
  private val collector: FlowCollector<String>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    collector.emit((value as PersonalInfoEvent.FirstNameKanjiChanged).value)
  }
}
