/*
 * Casts each value to a non-null String, passes it to Validators.validatePostCode and emits the
 * returned PostCodeResult; null or non-String input throws.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PostCodeResult
import app.personalinfo.model.Validators
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKatakanaMapCollector<T>(
  private val collector: FlowCollector<PostCodeResult>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    collector.emit(Validators.validatePostCode(value as String))
  }
}
