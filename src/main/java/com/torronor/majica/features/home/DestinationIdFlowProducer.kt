package com.torronor.majica.features.home

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.home.navigation.DestinationChangedListener

/** Adds a destination-changed listener and emits new destination ids until the flow closes. */
private class DestinationIdFlowProducer(private val fragment: HomeFragment) {
    suspend fun produce(scope: ProducerScope<Any>) {
        // Throws ClassCastException if the container does not hold a NavHostFragment.
        val navHostFragment = fragment.binding.navHostFragmentHome.getFragment<Fragment>() as NavHostFragment
        val controller = navHostFragment.navController
        val listener = DestinationChangedListener(scope, 1)
        // Adding the listener also reports the current destination, so the first emission is the
        // present destination.
        controller.addOnDestinationChangedListener(listener)

        // Suspend until the flow closes, then remove the listener.
        scope.awaitClose { controller.removeOnDestinationChangedListener(listener) }
    }
}
