/*
 * Wraps a nullable-date flow as a BirthdateResult flow. Each collect subscribes upstream once,
 * with a new BirthdateResultCollector forwarding to the given collector.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.BirthdateResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

class BirthdateResultFlow(
    private val upstream: Flow<LocalDate?>
) : Flow<BirthdateResult> {

    override suspend fun collect(collector: FlowCollector<BirthdateResult>) {
        upstream.collect(BirthdateResultCollector(collector))
    }
}
