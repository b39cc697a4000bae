/*
 * Hands back the held fragment, typed as Any, each time it is invoked.
 */
package com.torronor.majica.features.home.tabhome.timeline

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(
    private val fragment: Fragment
) : () -> Any {
    override fun invoke(): Any {
        return fragment
    }
}
