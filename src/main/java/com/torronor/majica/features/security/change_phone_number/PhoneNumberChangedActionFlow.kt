package com.torronor.majica.features.security.change_phone_number

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.security.phone.ChangePhoneAction

class PhoneNumberChangedActionFlow(
    private val source: Flow<Any>
) : Flow<Any> {
    /** Collect the inner flow */
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect {
            // Every other action is dropped; matching ones pass through unchanged, which the cast
            // in PhoneNumberValueFlow relies on.
            if (it is ChangePhoneAction.PhoneNumberChanged) {
                collector.emit(it)
            }
        }
    }
}
