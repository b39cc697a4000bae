/*
 * Turns a stream of first-name kanji strings into FirstNameKanjiResult values by routing each
 * collected string through a FirstNameKanjiFlowCollector.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.memberinfo.FirstNameKanjiResult

class FirstNameKanjiFlow(
    private val upstream: Flow<String?>
) : Flow<FirstNameKanjiResult> {
    override suspend fun collect(collector: FlowCollector<FirstNameKanjiResult>) {
        upstream.collect(FirstNameKanjiFlowCollector(collector))
    }
}
