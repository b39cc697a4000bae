/*
 * Wraps a fragment in a function that hands it back as an untyped owner.
 */
package com.torronor.majica.features.auth.personalinfo

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = fragment
}
