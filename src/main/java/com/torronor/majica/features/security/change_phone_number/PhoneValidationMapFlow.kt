/*
 * Maps each phone-number string from the source to a PhoneValidationResult via
 * AppHelpers.validatePhoneNumber, one result per input in order, only while collected.
 */
package com.torronor.majica.features.security.change_phone_number

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.security.phone.AppHelpers
import app.security.phone.PhoneValidationResult

class PhoneValidationMapFlow(
    private val source: Flow<String>
) : Flow<PhoneValidationResult> {
    /** Collect the inner flow */
    override suspend fun collect(collector: FlowCollector<PhoneValidationResult>) {
        source.collect {
            collector.emit(AppHelpers.validatePhoneNumber(it))
        }
    }
}
