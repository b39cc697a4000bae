/*
 * Collects home scroll events through HomeScrollCollectBlock each time the owner reaches the given
 * lifecycle state and cancels that collection when it falls below; run suspends until the owner is
 * destroyed.
 */
package com.torronor.majica.features.home.tabmypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.features.home.HomeScrollUIEvent
import kotlinx.coroutines.flow.Flow

internal class HomeScrollLifecycleBlock(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<HomeScrollUIEvent>,
    private val fragment: TabMyPageFragment
) {
    suspend fun run() {
        owner.repeatOnLifecycle(state) {
            HomeScrollCollectBlock(flow, fragment).invoke(this)
        }
    }
}
