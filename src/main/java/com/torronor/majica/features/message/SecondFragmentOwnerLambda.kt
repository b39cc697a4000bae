/*
 * Returns the Fragment it was built with each time it is invoked.
 */
package com.torronor.majica.features.message

import androidx.fragment.app.Fragment

class SecondFragmentOwnerLambda(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
