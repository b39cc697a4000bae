/*
 * Filters an untyped nullable flow to gender focus events; a FlowCollector<Any?> fits as the
 * selector's downstream because FlowCollector is contravariant.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenderFocusChangedNullableFlow(
  private val `$receiver`: Flow<Any?>
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    `$receiver`.collect(GenderFocusChangedSelectorCollector<Any?>(collector))
  }
}
