/*
 * Feeds list UI states into a fresh ListUiStateCollector for the fragment, either tied to the
 * owner's lifecycle or collected once.
 */
package com.torronor.majica.features.home.tabcoupon.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class ViewLifecycleStateCollector(
    private val useLifecycle: Boolean,
    private val owner: LifecycleOwner,
    private val state: androidx.lifecycle.Lifecycle.State,
    private val flow: Flow<CouponListUIState>,
    private val fragment: CouponListFragment
) {
    suspend fun run() {
        if (useLifecycle) {
            owner.repeatOnLifecycle(state) {
                flow.collect(ListUiStateCollector(fragment))
            }
        } else {
            // Without the lifecycle, collection runs until the flow ends or the calling coroutine
            // is cancelled.
            flow.collect(ListUiStateCollector(fragment))
        }
    }
}
