/*
 * Turns TabLayout selection callbacks into values on a producer channel by registering a
 * TabStateListener, then suspending until the channel closes.
 */
package com.torronor.majica.features.message

import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class TabLayoutEventCollector(private val fragment: MessageFragment) {
    suspend fun collect(channel: ProducerScope<Pair<TabLayout.Tab?, Boolean>>) {
        val listener = TabStateListener(fragment, channel)
        fragment.binding.tabLayout.addOnTabSelectedListener(listener)

        // Removing the listener on close stops callbacks into a closed channel.
        channel.awaitClose { fragment.removeTabListener(listener) }
    }
}
