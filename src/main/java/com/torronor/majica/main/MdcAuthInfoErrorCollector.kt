/*
 * Pulls the AppError out of each failed MDC auth-info event and hands it to the wrapped collector,
 * one error per event in arrival order.
 */
package com.torronor.majica.main

import app.action.Event2
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.FlowCollector

class MdcAuthInfoErrorCollector(private val `$collector`: FlowCollector<AppError>) :
    FlowCollector<Event2> {
    public override suspend fun emit(`value`: Event2) {
        val collector = this@MdcAuthInfoErrorCollector.`$collector`
        val `value`: Event2.GetMDCAuthInfoFailed = `value` as Event2.GetMDCAuthInfoFailed
        val error: AppError = `value`.error
        collector.emit(error)
    }
}
