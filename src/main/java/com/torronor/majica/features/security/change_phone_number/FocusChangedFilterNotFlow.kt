/*
 * Emits only focus-change actions whose force flag is false, the exact complement of
 * FocusChangedFilterFlow over the same upstream.
 */
package com.torronor.majica.features.security.change_phone_number

import app.security.phone.ChangePhoneAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FocusChangedFilterNotFlow(
    private val upstream: Flow<ChangePhoneAction>
) : Flow<ChangePhoneAction.PhoneFocusChanged> {
    override suspend fun collect(collector: FlowCollector<ChangePhoneAction.PhoneFocusChanged>) {
        upstream.collect {
            // Same precondition: any item that is not a PhoneFocusChanged throws
            // ClassCastException here.
            val action = (it as ChangePhoneAction.PhoneFocusChanged)
            if (!action.force) {
                collector.emit(action)
            }
        }
    }
}
