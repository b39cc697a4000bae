/*
 * A Flow of card number and PIN pairs derived from TabMyPageUiState; PairMapCollector maps the
 * values on each collect.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class PairMapFlow(
    private val map: Flow<TabMyPageUiState>
) : Flow<Pair<String?, String?>> {

    public override suspend fun collect(collector: FlowCollector<Pair<String?, String?>>) {
        map.collect(PairMapCollector(collector))
    }
}
