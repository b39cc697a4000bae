/*
 * Maps a flow of strings to PostCodeResult values, running each element through
 * FirstNameKatakanaMapCollector on every collection of the source.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PostCodeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKatakanaMap(
  private val source: Flow<String>,
) : Flow<PostCodeResult> {
  override suspend fun collect(collector: FlowCollector<PostCodeResult>) {
    source.collect(FirstNameKatakanaMapCollector(collector))
  }
}
