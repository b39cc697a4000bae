package com.torronor.majica.features.message

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class TabLayoutEventCollector(private val fragment: MessageFragment) {
    suspend fun collect(channel: ProducerScope<Any?>) {
        val listener = TabSelectionListener(fragment, channel)
        fragment.binding.tabLayout.a(listener)

        // Suspends until the channel closes, then runs TabLayoutEventBlock with the same listener
        // that was registered above.
        channel.awaitClose(TabLayoutEventBlock(fragment, listener))
    }
}
