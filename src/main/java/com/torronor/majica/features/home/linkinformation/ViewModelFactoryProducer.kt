/*
 * Supplies the factory for a lazily created ViewModel, calling ownerProducer anew on every
 * invocation.
 */
package com.torronor.majica.features.home.linkinformation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/** Uses the owner's default factory if it provides one, otherwise the fragment's. */
class ViewModelFactoryProducer(
    private val ownerProducer: Function0<Fragment>,
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {

    /**
     * With OwnerFragmentProducer as ownerProducer, the owner is the fragment itself, so both
     * branches give the fragment's own factory.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        ownerProducer().let { owner ->
            (owner as?  HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
}
