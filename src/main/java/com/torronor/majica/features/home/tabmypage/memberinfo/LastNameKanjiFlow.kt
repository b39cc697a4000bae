/*
 * Turns a stream of last-name kanji strings into LastNameKanjiResult values by routing each
 * collected string through a LastNameKanjiFlowCollector.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.memberinfo.LastNameKanjiResult

class LastNameKanjiFlow(
    private val upstream: Flow<String?>
) : Flow<LastNameKanjiResult> {
    override suspend fun collect(collector: FlowCollector<LastNameKanjiResult>) {
        upstream.collect(LastNameKanjiFlowCollector(collector))
    }
}
