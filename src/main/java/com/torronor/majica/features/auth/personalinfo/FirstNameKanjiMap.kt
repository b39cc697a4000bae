/*
 * Maps a PersonalInfoEvent flow to plain strings by collecting the source through
 * FirstNameKanjiMapCollector each time it is collected.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKanjiMap(
  private val source: Flow<PersonalInfoEvent>,
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    source.collect(FirstNameKanjiMapCollector(collector))
  }
}
