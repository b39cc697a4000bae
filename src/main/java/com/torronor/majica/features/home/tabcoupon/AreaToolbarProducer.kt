/*
 * Attaches an offset listener to the fragment's app bar for as long as a producer of
 * HomeScrollUIEvent values stays open, handing the listener the producer scope. awaitClose keeps
 * invoke suspended until the channel closes, and then removes the listener.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.features.home.HomeScrollUIEvent
import app.coupon2.TabCouponGlobalScrollListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class AreaToolbarProducer(
    val fragment: TabCouponGlobalFragment
) {
    suspend operator fun invoke(scope: ProducerScope<HomeScrollUIEvent>) {

        // Starts at 0 and is passed to the listener as a mutable holder that lasts across its
        // callbacks.
        val previousOffset = Ref.IntRef()

        val listener = TabCouponGlobalScrollListener(previousOffset, scope, fragment)

        fragment.binding.appBarLayout.addOnOffsetChangedListener(listener)

        // Keeps the producer open and detaches the listener once it is closed
        scope.awaitClose {
            fragment.binding.appBarLayout.removeOnOffsetChangedListener(listener)
        }
    }

}
