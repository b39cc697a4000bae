package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only gender focus events whose flag is set.
 */
public class GenderFocusChangedCollector(
  private val collector: FlowCollector<MemberInfoEvent.GenderFocusChanged>
) : FlowCollector<Any?> {
  public override suspend fun emit(`value`: Any?) {
    // Upstream must carry only GenderFocusChanged; any other value, or null, makes the cast throw.
    if ((value as MemberInfoEvent.GenderFocusChanged).force) collector.emit(value)
  }
}
