package com.torronor.majica.features.auth.sms

import app.changeemail.AppUtils
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmSignUpFilterCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<String>  {
    override suspend fun emit(value: String) {
        // Codes failing the check are dropped without any error being emitted.
        if (AppUtils.isSixDigits(value)) {
            this.downstream.emit(value)
        }
    }
}
