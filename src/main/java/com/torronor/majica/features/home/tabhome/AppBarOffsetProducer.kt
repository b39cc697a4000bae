package com.torronor.majica.features.home.tabhome

import app.tabhome.AppBarOffsetListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Producer block of setupEmptyLayoutMarginTop: emits app bar offset changes until the channel closes. */
internal class AppBarOffsetProducer(private val fragment: TabHomeFragment) {
    suspend operator fun ProducerScope<Int>.invoke() {
        val listener = AppBarOffsetListener(this)
        fragment.binding.appBarLayout.addOnOffsetChangedListener(listener)
        
        // Suspends until the channel closes or the collector is cancelled, then removes the
        // listener so the app bar stops emitting into a closed channel.
        awaitClose {
            fragment.binding.appBarLayout.removeOnOffsetChangedListener(listener)
        }
    }
}
