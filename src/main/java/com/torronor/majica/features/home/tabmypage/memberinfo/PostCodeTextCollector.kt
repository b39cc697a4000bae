/*
 * Turns each post-code input event into its plain text while recording on the view model whether
 * the input was deferred.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class PostCodeTextCollector<T>(
  private val `$this_unsafeFlow`: FlowCollector<String>,
  private val `this$0`: MemberInfoViewModel
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Any MemberInfoEvent other than PostCodeInput makes this cast throw, so upstream must deliver
    // only that type.
    val finalValue = value as MemberInfoEvent.PostCodeInput
    // The flag is set before the text is emitted, so downstream already sees the updated
    // isSearchingAddress state when the text arrives.
    `this$0`.isSearchingAddress.value = finalValue.isDeferred
    `$this_unsafeFlow`.emit(finalValue.text)
  }
}
