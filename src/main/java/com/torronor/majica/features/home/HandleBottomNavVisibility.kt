/*
 * Bridges the home NavController's destination-change callbacks into a channel-backed flow, so
 * each new destination reaches the producer scope's collector.
 */
package com.torronor.majica.features.home

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<NavDestination>.handleBottomNavVisibility(fragment: HomeFragment) {
    // The controller is looked up once, so the listener stays on that instance until the flow
    // closes.
    val nav = fragment.binding.navHostFragmentHome.getFragment<NavHostFragment>().navController
    // trySend does not suspend, so it can run inside this synchronous callback, and its result is
    // ignored.
    val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        trySend(destination)
    }
    nav.addOnDestinationChangedListener(destinationListener)
    // Keeps emitting destination changes until the collector stops, then detaches the listener
    awaitClose { nav.removeOnDestinationChangedListener(destinationListener) }
}
