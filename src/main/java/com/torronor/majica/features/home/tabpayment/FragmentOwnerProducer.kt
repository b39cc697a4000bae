package com.torronor.majica.features.home.tabpayment

import androidx.fragment.app.Fragment

/** Used as the ownerProducer argument for a by viewModels() call */
class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {

    /** Return Fragment itself, serving as both the ViewModelStoreOwner and HasDefaultViewModelProviderFactory */
    override fun invoke(): Fragment = fragment

}
