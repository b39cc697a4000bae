/*
 * Wraps a flow of any values, nulls included, so each collection forwards only the last name kanji
 * focus events in it.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class LastNameKanjiFocusChangedNullableFlow(
  private val `$receiver`: Flow<Any?>
) : Flow<Any?> {
  public override suspend fun collect(collector: FlowCollector<Any?>) {
    `$receiver`.collect(LastNameKanjiFocusChangedNullableFlowCollector(collector))
  }
}
