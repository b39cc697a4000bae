/*
 * Checks each value with an is-test, so null or any other type is skipped silently; a match goes
 * on to the wrapped collector unchanged.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only first name katakana focus events.
 */
public class FirstNameKatakanaFocusChangedNullableFlowCollector(
  private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
  public override suspend fun emit(`value`: Any?) {
    if (value is MemberInfoEvent.FirstNameKatakanaFocusChanged) collector.emit(value)
  }
}
