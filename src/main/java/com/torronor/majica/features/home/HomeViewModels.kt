package com.torronor.majica.features.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/**
 * The HomeViewModel of the HomeFragment that hosts this tab fragment. Throws when read from a
 * fragment that is not nested in a HomeFragment.
 */
fun Fragment.homeViewModels(): Lazy<HomeViewModel> =
    viewModels(ownerProducer = { requireHomeFragment() })

private fun Fragment.requireHomeFragment(): HomeFragment {
    var parent = parentFragment
    while (parent != null && parent !is HomeFragment) {
        parent = parent.parentFragment
    }
    return parent as? HomeFragment ?: error("$this is not nested in a HomeFragment")
}
