/*
 * Returns the same fragment it was built with on every call.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
