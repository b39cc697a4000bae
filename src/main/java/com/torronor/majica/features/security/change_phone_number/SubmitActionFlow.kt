/*
 * Filters the action stream down to Submit actions, emitting each one unchanged and in order and
 * discarding focus changes and any other action type.
 */
package com.torronor.majica.features.security.change_phone_number

import app.security.phone.ChangePhoneAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitActionFlow(
    private val upstream: Flow<ChangePhoneAction>
) : Flow<ChangePhoneAction.Submit> {
    override suspend fun collect(collector: FlowCollector<ChangePhoneAction.Submit>) {
        upstream.collect {
             if (it is ChangePhoneAction.Submit) {
                 collector.emit(it)
            }
        }
    }
}
