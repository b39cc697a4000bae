/*
 * Runs event collection only while the owner's lifecycle is at least the given state: each time it
 * reaches that state a new CouponDetailEventCollection collects the flow, and that run is
 * cancelled below it.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Restarts the collection of [flow] each time [owner] reaches [state].
 */
internal class CouponDetailEventLifecycleCollection(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val fragment: CouponDetailFragment
) {
    suspend fun invokeSuspend() {
        owner.repeatOnLifecycle(state) {
            CouponDetailEventCollection(flow, fragment).invokeSuspend()
        }
    }
}
