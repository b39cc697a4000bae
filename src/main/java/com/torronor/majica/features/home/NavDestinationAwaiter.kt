package com.torronor.majica.features.home

import kotlinx.coroutines.awaitCancellation

/** Suspends until cancelled; body of the flow built in HomeFragment.observeNavDestination. */
private class NavDestinationAwaiter {
    /**
     * Never returns normally; it ends only by throwing CancellationException.
     */
    suspend fun await(): Nothing = awaitCancellation()
}
