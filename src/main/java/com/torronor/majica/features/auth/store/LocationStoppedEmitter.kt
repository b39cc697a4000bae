/*
 * Emits the single LocationChange.LocationStopped instance into whatever collector it is invoked
 * with, once per invocation.
 */
package com.torronor.majica.features.auth.store

import app.storeselection2.LocationChange
import kotlinx.coroutines.flow.FlowCollector

private class LocationStoppedEmitter : suspend (FlowCollector<Any?>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(LocationChange.LocationStopped.INSTANCE)
    }
}
