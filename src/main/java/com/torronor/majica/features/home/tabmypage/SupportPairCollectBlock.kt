/*
 * Collects a flow of pairs until cancelled, giving each pair to a SupportPairCollector bound to
 * the fragment.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SupportPairCollectBlock(
    private val flow: Flow<Pair<*, *>>,
    private val fragment: TabMyPageFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(SupportPairCollector(fragment))
    }
}
