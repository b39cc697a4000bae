/*
 * Runs collectRefreshSupportCardInfoAlias each time the owner reaches the given state and cancels
 * it when the lifecycle drops below that state. It returns only once the owner is destroyed.
 */
package com.torronor.majica.features.home.tabmypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectRefreshSupportCardInfoAliasInViewLifecycle(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<*>, fragment: TabMyPageFragment) {
    owner.repeatOnLifecycle(state) {

        collectRefreshSupportCardInfoAlias(flow, fragment)

    }
}
