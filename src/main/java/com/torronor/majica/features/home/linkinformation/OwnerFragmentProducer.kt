package com.torronor.majica.features.home.linkinformation

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the ViewModel owner. */
class OwnerFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Returns the same fragment on every call, so ViewModels are scoped to it.
     */
    override operator fun invoke(): Fragment = fragment
}
