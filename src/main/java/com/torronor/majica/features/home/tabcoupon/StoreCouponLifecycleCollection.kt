/*
 * Chooses how stage is collected for store coupons. Under useLifecycle, stateLabelCollection runs
 * each time owner reaches state and is cancelled below it. Otherwise the collector from
 * storeStageCollector consumes stage once.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun collectStoreCouponLifecycle(
    useLifecycle: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    stage: Flow<Any?>,
    fragment: TabCouponFragment
) {
    if (useLifecycle) {
        owner.repeatOnLifecycle(state) { stateLabelCollection(stage, fragment) }
    } else {
        val collector: FlowCollector<Any?> = storeStageCollector(fragment)
        stage.collect(collector)
    }
}
