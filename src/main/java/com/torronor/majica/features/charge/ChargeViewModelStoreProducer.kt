/*
 * Resolves the ViewModelStore lazily by calling producer on each invoke and returning that owner's
 * store.
 */
package com.torronor.majica.features.charge

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ChargeViewModelStoreProducer(
  private val producer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return producer().viewModelStore
  }
}
