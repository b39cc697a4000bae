/*
 * Narrows a stream of nullable change-password events to Submit events only. Nulls and other event
 * types are dropped, so the nullable output never actually carries null.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.util.checks.ChangePasswordEvent

class SubmitActionFilter(
    private val upstream: Flow<ChangePasswordEvent?>,
) : Flow<ChangePasswordEvent.Submit?> {
    override suspend fun collect(
        collector: FlowCollector<ChangePasswordEvent.Submit?>,
    ) {
        upstream.collect { event ->
            if (event is ChangePasswordEvent.Submit) {
                collector.emit(event)
            }
        }
    }
}
