/*
 * Wraps a fragment in a function that returns that same fragment instance on each call.
 */
package com.torronor.majica.features.home.tabcoupon.list

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
