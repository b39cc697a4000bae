/*
 * Turns tab selection callbacks from the fragment's tab layout into (tab, selected) pairs sent on
 * the calling producer, until it closes.
 */
package com.torronor.majica.features.home.tabhome

import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun ProducerScope<Pair<TabLayout.Tab, Boolean>>.collectAreaTabSelection(
    fragment: TabHomeFragment,
) {
    // Add the OnTabSelectedListener BUT do not block
    val listener = TabSelectionListener(this, fragment)
    // The listener sends through this producer, so it is registered before awaitClose suspends.
    fragment.binding.tabLayout.addOnTabSelectedListener(listener)

    // Listener remover
    awaitClose { fragment.binding.tabLayout.removeOnTabSelectedListener(listener) }
}
