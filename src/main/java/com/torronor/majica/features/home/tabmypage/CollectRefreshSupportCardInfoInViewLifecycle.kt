/*
 * Restarts collectRefreshSupportCardInfo each time the owner reaches the given state and cancels
 * it below that state. The call suspends until the owner is destroyed.
 */
package com.torronor.majica.features.home.tabmypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectRefreshSupportCardInfoInViewLifecycle(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<*>, fragment: TabMyPageFragment) {
    owner.repeatOnLifecycle(state) {

        collectRefreshSupportCardInfo(flow, fragment)

    }
}
