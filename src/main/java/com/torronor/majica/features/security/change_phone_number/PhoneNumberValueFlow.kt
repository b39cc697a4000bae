package com.torronor.majica.features.security.change_phone_number

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.security.phone.ChangePhoneAction

class PhoneNumberValueFlow(
    private val source: Flow<Any>
) : Flow<String> {
    /** Collect the inner flow */
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect {
            // The source must carry only PhoneNumberChanged items, as PhoneNumberChangedActionFlow
            // yields; any other item throws here.
            collector.emit((it as ChangePhoneAction.PhoneNumberChanged).value)
        }
    }
}
