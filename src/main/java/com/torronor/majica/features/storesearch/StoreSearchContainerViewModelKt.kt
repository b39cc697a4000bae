/*
 * Lets fragments inside the container get the container's StoreSearchContainerViewModel rather
 * than one of their own.
 */
package com.torronor.majica.features.storesearch

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory

/**
 * Starts at the parent, not this fragment, and returns the nearest enclosing container; first()
 * throws NoSuchElementException if there is none.
 */
fun Fragment.requireSearchStoreContainerFragment(): StoreSearchContainerFragment =
    generateSequence(parentFragment) { it.parentFragment }
        .filterIsInstance<StoreSearchContainerFragment>()
        .first()

/**
 * Both the store and the factory come from the container, so all nested callers share one
 * instance.
 */
fun Fragment.storeSearchContainerViewModelLazy(): Lazy<StoreSearchContainerViewModel> = createViewModelLazy(
    viewModelClass = StoreSearchContainerViewModel::class,
    storeProducer = { requireSearchStoreContainerFragment().viewModelStore },
    factoryProducer = {
        val grandParentFragment = requireSearchStoreContainerFragment()
        (grandParentFragment as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: this.defaultViewModelProviderFactory
    },
)
