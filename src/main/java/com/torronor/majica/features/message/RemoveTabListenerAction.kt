/*
 * Detaches the given tab listener from the fragment's tab layout, ending its reports.
 */
package com.torronor.majica.features.message

internal fun MessageFragment.removeTabListener(
    listener: TabStateListener
) {
    binding.tabLayout.removeOnTabSelectedListener(listener)
}
