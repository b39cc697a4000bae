/*
 * Unwraps DateChanged events to their LocalDate; the unchecked cast throws ClassCastException for
 * any other event, so upstream must filter first.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

class DateChangedMapCollector<T>(
  private val collector: FlowCollector<LocalDate>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    collector.emit((value as PersonalInfoEvent.DateChanged).value)
  }
}
