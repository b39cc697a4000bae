/*
 * Collects a Unit event flow, either under repeatOnLifecycle at minState or directly in the
 * calling coroutine. Both collectors have empty emit methods, so each event is consumed and
 * dropped.
 */
package com.torronor.majica.features.home.tabcoupon.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ErrorCollectLambda(
    private val repeatOnLifecycle: Boolean,
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<Unit>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (repeatOnLifecycle) {
            // Each time the owner re-enters minState, a new EventCollectLambda starts a fresh
            // collection of the flow.
            owner.repeatOnLifecycle(minState) {
                EventCollectLambda(flow).invoke(this)
            }
        } else {
            flow.collect(ErrorCollector())
        }
    }

}
