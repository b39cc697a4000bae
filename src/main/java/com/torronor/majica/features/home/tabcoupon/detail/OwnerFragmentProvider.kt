/*
 * Wraps a fragment as a no-argument function that always returns that same fragment.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import androidx.fragment.app.Fragment

internal class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
