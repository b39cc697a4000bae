/*
 * Gives fragments a lazy MainViewModel scoped to the hosting activity, so every fragment using it
 * in one activity shares one instance.
 */
@file:JvmName("MainViewModelKt")

package com.torronor.majica.main.api

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

fun Fragment.mainViewModelLazy(): Lazy<MainViewModel> {
    // requireActivity throws if the fragment is not attached, so resolve the lazy value only after
    // attachment.
    val ownerProducer: () -> ViewModelStoreOwner = { requireActivity() }
    return createViewModelLazy(
        viewModelClass = MainViewModel::class,
        storeProducer = { ownerProducer().viewModelStore },
        factoryProducer = {
            (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )
}
