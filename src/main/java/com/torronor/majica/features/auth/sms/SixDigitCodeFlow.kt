package com.torronor.majica.features.auth.sms

import app.changeemail.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SixDigitCodeFlow(
    private val upstream: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Codes that fail the six-digit check are dropped without any error being reported.
        upstream.collect { code ->
            if (AppUtils.isSixDigits(code)) collector.emit(code)
        }
    }
}
