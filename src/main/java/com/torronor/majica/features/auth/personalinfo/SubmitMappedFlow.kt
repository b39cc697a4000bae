/*
 * On each collect, collects the source again through a new SubmitMappedCollector bound to the view
 * model, which turns upstream values into submitted results.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.PersonalInfoResult

internal class SubmitMappedFlow(
    private val source: Flow<Any>,
    private val viewModel: PersonalInfoViewModel
) : Flow<PersonalInfoResult.Submitted> {
    override suspend fun collect(collector: FlowCollector<PersonalInfoResult.Submitted>) =
        source.collect(SubmitMappedCollector(downstream = collector, viewModel = viewModel))
}
