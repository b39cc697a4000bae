/*
 * Links the message fragment's tab layout to its view pager for as long as the producer channel
 * stays open, with TabConfigurator setting up each tab.
 */
package com.torronor.majica.features.message

import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.message.TabConfigurator

class TabMediatorAttacher(private val fragment: MessageFragment) {
    suspend fun attach(channel: ProducerScope<Any?>) {
        val tabLayout = fragment.binding.tabLayout
        val viewPager = fragment.binding.viewPager
        val configurator = TabConfigurator(fragment)
        val mediator = TabLayoutMediator(tabLayout, viewPager, configurator)
        mediator.attach()

        // Suspends here, and detach runs when the channel closes, unlinking the tabs from the
        // pager.
        channel.awaitClose(mediator::detach)
    }
}
