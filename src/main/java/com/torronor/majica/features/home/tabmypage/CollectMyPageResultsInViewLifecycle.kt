/*
 * Each time the owner reaches the given lifecycle state, runs collectMyPageResults on the flow for
 * the fragment, and cancels it when the owner falls below that state.
 */
package com.torronor.majica.features.home.tabmypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> collectMyPageResultsInViewLifecycle(
    owner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    flow: Flow<T>,
    fragment: TabMyPageFragment
) {
    owner.repeatOnLifecycle(lifecycleState) {
        flow.collectMyPageResults(fragment)
    }
}
