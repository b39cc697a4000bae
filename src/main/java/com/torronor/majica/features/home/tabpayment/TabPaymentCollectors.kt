/*
 * Extension functions that choose a collector for the tab payment flows. When collectWhileStarted
 * is true, collection runs inside repeatOnLifecycle with the lifecycle collector variants.
 * Otherwise the flow is collected once with the plain variants, and lifecycleOwner and state go
 * unused.
 */
package com.torronor.majica.features.home.tabpayment

import app.action.Event2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.loader.Result2

// With collectWhileStarted, collection restarts each time the owner reaches the given state.
internal suspend fun Flow<Result2>.collectPaymentState(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    collectWhileStarted: Boolean,
    fragment: TabPaymentFragment,
): Unit =
    if (collectWhileStarted)
        /**
         * repeatOnLifecycle suspends until the owner is destroyed. It cancels the block when the
         * owner drops below state and relaunches it, with a new collector, when the owner returns
         * to that state.
         */
        lifecycleOwner.repeatOnLifecycle(state) {
            collect(PaymentStateLifecycleCollector(fragment))
        }
    else
        collect(PaymentStateCollector(fragment))

internal suspend fun Flow<Event2.Marker>.collectMarker(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    collectWhileStarted: Boolean,
    fragment: TabPaymentFragment,
): Unit =
    if (collectWhileStarted)
        lifecycleOwner.repeatOnLifecycle(state) {
            collect(MarkerLifecycleCollector(fragment))
        }
    else
        collect(MarkerCollector(fragment))

internal suspend fun Flow<Event2.ShowPopupCouponExpire>.collectCouponExpire(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    collectWhileStarted: Boolean,
    fragment: TabPaymentFragment,
): Unit =
    if (collectWhileStarted)
        lifecycleOwner.repeatOnLifecycle(state) {
            collect(CouponExpireLifecycleCollector(fragment))
        }
    else
        collect(CouponExpireCollector(fragment))
