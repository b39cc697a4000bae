/*
 * Keeps forced gender focus events via GenderFocusChangedCollector, which casts each value:
 * upstream must carry only GenderFocusChanged, since any other value, null included, throws.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class GenderFocusChangedFilter(
  private val `$receiver`: Flow<Any?>
) : Flow<MemberInfoEvent.GenderFocusChanged> {
  public override suspend fun collect(collector: FlowCollector<MemberInfoEvent.GenderFocusChanged>) {
    `$receiver`.collect(GenderFocusChangedCollector(collector))
  }
}
