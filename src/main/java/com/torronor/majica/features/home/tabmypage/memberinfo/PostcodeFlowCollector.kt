/*
 * Forwards each post-code string as the PostcodeResult produced by
 * MemberInfoValidator.validatePostCode.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoValidator
import app.memberinfo.PostcodeResult
import kotlinx.coroutines.flow.FlowCollector

class PostcodeFlowCollector<T>(
  private val `$this_unsafeFlow`: FlowCollector<PostcodeResult>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    val postcode = value as String
    // The whole result comes from validatePostCode; this collector adds no checks of its own.
    val finalValue = MemberInfoValidator.validatePostCode(postcode)
    `$this_unsafeFlow`.emit(finalValue)
  }
}
