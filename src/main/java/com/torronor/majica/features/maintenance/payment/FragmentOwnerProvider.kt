/*
 * Returns the same fragment each time it is invoked, as an owner producer.
 */
package com.torronor.majica.features.maintenance.payment

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
