/*
 * Collects a flow into a SupportPairCastCollector bound to this fragment while the owner's
 * lifecycle is at least the given state.
 */
package com.torronor.majica.features.home.tabmypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun TabMyPageFragment.collectSupportPairsInViewLifecycle(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Any?>) {
	// Collection is cancelled below the state and restarts from scratch on each re-entry.
	owner.repeatOnLifecycle(state) { flow.collect(SupportPairCastCollector(this@collectSupportPairsInViewLifecycle)) }
}
