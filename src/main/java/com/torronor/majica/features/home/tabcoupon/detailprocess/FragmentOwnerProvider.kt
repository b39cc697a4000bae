/*
 * Hands back the same fragment each call, for APIs that take an owner-producing function.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
