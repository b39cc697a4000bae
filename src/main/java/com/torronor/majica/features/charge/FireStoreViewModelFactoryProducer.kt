/*
 * Lazily picks the ViewModelProvider.Factory. It calls producer for an owner and uses that owner's
 * default factory when the owner provides one, otherwise the fragment's default factory.
 */
package com.torronor.majica.features.charge

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FireStoreViewModelFactoryProducer(
  private val producer: () -> ViewModelStoreOwner?,
  private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    val ownerProducerResult: ViewModelStoreOwner? = producer()
    val owner: ViewModelStoreOwner? = ownerProducerResult
    // A null owner, or one that lacks a default factory, falls back to the fragment's factory.
    return (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else
      null) ?: fragment.defaultViewModelProviderFactory
  }
}
