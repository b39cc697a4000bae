/*
 * Collects the flow into a ChargeSuccessCollector for the fragment, suspending until collection
 * ends.
 */
package com.torronor.majica.features.home

import kotlinx.coroutines.flow.Flow

@PublishedApi
internal suspend inline fun collectChargeSuccess(
    flow: Flow<Any?>,
    fragment: HomeFragment
) {
    flow.collect(
            collector = ChargeSuccessCollector(fragment)
        )
}
