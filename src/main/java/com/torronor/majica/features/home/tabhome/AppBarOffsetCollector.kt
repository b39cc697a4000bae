/*
 * Registers an offset listener on the fragment's app bar for as long as the calling producer stays
 * open. The listener is given the fragment, a mutable int holder and the producer itself.
 */
package com.torronor.majica.features.home.tabhome

import hometab.AppBarOffsetListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Listens to app bar offset changes until the producer is closed.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun ProducerScope<*>.collectAppBarOffset(
    fragment: TabHomeFragment,
) {
    // Starts at 0 and is passed to the listener rather than kept here.
    val previousOffset = Ref.IntRef()
    val offsetChangedListener = AppBarOffsetListener(fragment, previousOffset, this)
    fragment.binding.appBar.addOnOffsetChangedListener(offsetChangedListener)
    // Suspends until the producer closes or is cancelled, then removes the same listener instance.
    awaitClose { fragment.binding.appBar.removeOnOffsetChangedListener(offsetChangedListener) }
}
