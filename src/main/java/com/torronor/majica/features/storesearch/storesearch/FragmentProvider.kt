/*
 * Supplies the fragment it was built with; every call returns that same instance.
 */
package com.torronor.majica.features.storesearch.storesearch

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
