/*
 * Collects home scroll events until cancelled, handing each to a fragment-bound
 * HomeScrollEventCollector, which only logs it under the fragment's log tag.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.features.home.HomeScrollUIEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class HomeScrollCollectBlock(
    private val flow: Flow<HomeScrollUIEvent>,
    private val fragment: TabMyPageFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(HomeScrollEventCollector(fragment))
    }
}
