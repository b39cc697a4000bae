/*
 * Returns the same wrapped fragment on every call, as a no-argument producer.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
