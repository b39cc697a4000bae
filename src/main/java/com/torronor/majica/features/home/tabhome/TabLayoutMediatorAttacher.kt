/*
 * Links the fragment's tab layout to its view pager, with titles from TabTitleConfigurator, while
 * the calling producer is open.
 */
package com.torronor.majica.features.home.tabhome

import com.google.android.material.tabs.TabLayoutMediator
import app.tabhome.TabTitleConfigurator
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Link the TabLayout with ViewPager2 through TabLayoutMediator
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun ProducerScope<*>.attachAreaTabLayout(
    fragment: TabHomeFragment,
) {
    // Attached at once; awaitClose then suspends and detaches this same mediator when the producer
    // closes or is cancelled.
    TabLayoutMediator(
        fragment.binding.tabLayout, fragment.binding.viewPager,
        TabTitleConfigurator(fragment)
    ).also(TabLayoutMediator::attach)
        .also { awaitClose { it.detach() } }
}
