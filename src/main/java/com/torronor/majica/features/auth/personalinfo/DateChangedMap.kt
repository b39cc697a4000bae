/*
 * Extracts the date from a PersonalInfoEvent flow through DateChangedMapCollector, so any event
 * other than DateChanged ends the collection with an exception.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

class DateChangedMap(
  private val source: Flow<PersonalInfoEvent>,
) : Flow<LocalDate> {
  override suspend fun collect(collector: FlowCollector<LocalDate>) {
    source.collect(DateChangedMapCollector(collector))
  }
}
