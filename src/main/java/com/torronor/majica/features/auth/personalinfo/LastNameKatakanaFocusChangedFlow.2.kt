/*
 * Turns a stream of last-name katakana focus events into a stream of validation actions by
 * wrapping the caller's collector in the matching collector. Nothing runs until collect is called.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoFocusAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LastNameKatakanaFocusChangedFlow(
    private val upstream: Flow<PersonalInfoEvent.LastNameKatakanaFocusChanged>,
    private val validationErrors: () -> PersonalInfoValidationErrors?
) : Flow<PersonalInfoFocusAction.Validated.LastNameKatakana> {
    override suspend fun collect(
        collector: FlowCollector<PersonalInfoFocusAction.Validated.LastNameKatakana>
    ) {
        // Each collect begins a separate upstream run with a new wrapper, so concurrent collectors
        // never interfere, and upstream exceptions or cancellation propagate to the caller
        // unchanged.
        upstream.collect(
            LastNameKatakanaFocusChangedCollector(
                downstream = collector,
                validationErrors = validationErrors
            )
        )
    }
}
