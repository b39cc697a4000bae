/*
 * Forwarding collector: a null fails the type check like any other non-matching value and is
 * dropped, and a kept event suspends until the downstream emit returns.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only last name kanji focus events.
 */
public class LastNameKanjiFocusChangedNullableFlowCollector(
  private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
  public override suspend fun emit(`value`: Any?) {
    if (value is MemberInfoEvent.LastNameKanjiFocusChanged) collector.emit(value)
  }
}
