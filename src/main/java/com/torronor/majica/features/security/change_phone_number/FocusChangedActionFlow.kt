/*
 * Narrows a stream of phone-change actions to only its PhoneFocusChanged events, passing each
 * matching action through unchanged and in upstream order while silently dropping every other
 * action type.
 */
package com.torronor.majica.features.security.change_phone_number

import app.security.phone.ChangePhoneAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedActionFlow(
    private val upstream: Flow<ChangePhoneAction>
): Flow<ChangePhoneAction.PhoneFocusChanged> {



    override suspend fun collect(
        collector: FlowCollector<ChangePhoneAction.PhoneFocusChanged>
    ) {
        upstream.collect {
            if (it is ChangePhoneAction.PhoneFocusChanged) {
                collector.emit(it)
            }
        }
    }
}
