/*
 * Forwards the AppError carried by each PathOfLinkMdcInformationFailure event to the wrapped
 * collector, suspending until downstream takes it.
 */
package com.torronor.majica.main

import app.action.Event2
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.FlowCollector

class MdcInformationErrorCollector(private val `$collector`: FlowCollector<AppError>) :
    FlowCollector<Event2> {
    public override suspend fun emit(`value`: Event2) {
        val collector = this@MdcInformationErrorCollector.`$collector`
        // A different Event2 subtype fails this cast and aborts collection.
        val `value`: Event2.PathOfLinkMdcInformationFailure = `value` as
                Event2.PathOfLinkMdcInformationFailure
        val error: AppError = `value`.error
        collector.emit(error)
    }
}
