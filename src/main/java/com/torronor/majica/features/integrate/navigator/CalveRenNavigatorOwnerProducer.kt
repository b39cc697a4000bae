/*
 * Returns, on each call, the result of requireCalveRenContainerFragment on the fragment passed in
 * at construction.
 */
package com.torronor.majica.features.integrate.navigator

import androidx.fragment.app.Fragment

class CalveRenNavigatorOwnerProducer(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any {
        return fragment.requireCalveRenContainerFragment()
    }
}
