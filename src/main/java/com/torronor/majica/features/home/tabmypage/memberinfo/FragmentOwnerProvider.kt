/*
 * Adapts a fragment into a no-argument function that always returns it.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment,
): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
