/*
 * A flow that keeps only UpdateLocalDataAction values from upstream by collecting it through an
 * InsertLocalDbCollector.
 */
package com.torronor.majica.features.home.tabcoupon.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 更新 LocalDB 中的 Coupon
 */
internal class InsertLocalDbSource<T>(private val upstream: Flow<T>) :
    Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(InsertLocalDbCollector(collector))
    }
}
