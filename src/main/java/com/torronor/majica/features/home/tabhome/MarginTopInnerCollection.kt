/*
 * Feeds the margin flow to a MarginTopInnerCollector, suspending until the flow completes or is
 * cancelled.
 */
package com.torronor.majica.features.home.tabhome

import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

suspend fun collectMarginTopInner(
    flow: Flow<Int>,
    skipFirst: Ref.BooleanRef,
    fragment: TabHomeFragment
) {
    flow.collect(MarginTopInnerCollector(skipFirst, fragment))
}
