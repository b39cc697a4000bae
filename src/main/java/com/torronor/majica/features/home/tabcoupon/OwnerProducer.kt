/*
 * Wraps one Fragment as a zero-argument function that returns that same fragment on every call.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class OwnerProducer(
    private val fragment: Fragment
) : Lambda<Fragment>(0), (() -> Fragment) {

    override fun invoke(): Fragment {
        return fragment
    }
}
