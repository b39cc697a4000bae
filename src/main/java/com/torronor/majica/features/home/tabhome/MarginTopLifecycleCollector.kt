/*
 * Collects top-margin values inside repeatOnLifecycle, restarting whenever owner reaches state.
 * When isActivityOrFragment is false, it collects once, directly into MarginTopCollector.
 */
package com.torronor.majica.features.home.tabhome

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

suspend fun collectMarginTopInLifecycle(
    isActivityOrFragment: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Int>,
    skipFirst: Ref.BooleanRef,
    fragment: TabHomeFragment
) {
    if (isActivityOrFragment) {
        // Each restart reuses skipFirst, so only the first value overall skips the transition.
        owner.repeatOnLifecycle(state) {
            collectMarginTopInner(flow, skipFirst, fragment)
        }
    } else {
        flow.collect(MarginTopCollector(skipFirst, fragment))
    }
}
