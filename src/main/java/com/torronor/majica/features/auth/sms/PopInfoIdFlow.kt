/*
 * Adapts any source flow into a Unit flow by collecting it through a PopInfoIdCollector bound to
 * the view model.
 */
package com.torronor.majica.features.auth.sms

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PopInfoIdFlow(
    val source: Flow<Any?>,
    val viewModel: SmsViewModel,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        return source.collect(PopInfoIdCollector(collector, viewModel))
    }
}
