package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoFieldState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each address focus event to one Validated.Address state; the count of emissions matches
 * upstream.
 */
internal class FocusMap10(private val upstream: Flow<PersonalInfoEvent.AddressFocusChanged>, private val validationErrors: () -> Any?) : Flow<PersonalInfoFieldState.Validated.Address> {
    override suspend fun collect(collector: FlowCollector<PersonalInfoFieldState.Validated.Address>) {
        // Each collect wraps the caller's collector anew; the error supplier is passed on, not
        // invoked here.
        upstream.collect(FocusMap10Collector(collector, validationErrors))
    }
}
