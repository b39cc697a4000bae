/*
 * Turns a stream of possibly null Gender values into GenderResult values by routing each through a
 * ValidatedGenderFlowCollector.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import com.torronor.majica.domain2.model.Gender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.memberinfo.GenderResult

class ValidatedGenderFlow(
    private val upstream: Flow<Gender?>
) : Flow<GenderResult> {
    override suspend fun collect(collector: FlowCollector<GenderResult>) {
        upstream.collect(ValidatedGenderFlowCollector(collector))
    }
}
