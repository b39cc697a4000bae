package com.torronor.majica.features.home.talbelia

import androidx.fragment.app.Fragment

/**
 * Owner producer for the view model delegate: returns the stored [Fragment].
 */
class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same instance on every call.
     */
    override fun invoke(): Fragment = fragment
}
