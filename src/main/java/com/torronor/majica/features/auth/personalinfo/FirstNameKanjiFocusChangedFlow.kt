/*
 * Turns a stream of first-name kanji focus events into a stream of validation actions by wrapping
 * the caller's collector in the matching collector. Nothing runs until collect is called.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoFocusAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstNameKanjiFocusChangedFlow(
    private val upstream: Flow<PersonalInfoEvent.FirstNameKanjiFocusChanged>,
    private val validationErrors: () -> PersonalInfoValidationErrors?
) : Flow<PersonalInfoFocusAction.Validated.FirstNameKanji> {
    override suspend fun collect(
        collector: FlowCollector<PersonalInfoFocusAction.Validated.FirstNameKanji>
    ) {
        // Each collect starts a fresh upstream run with a new wrapper, so separate collectors
        // never share progress, and upstream exceptions or cancellation reach the caller
        // unchanged.
        upstream.collect(
            FirstNameKanjiFocusChangedCollector(
                downstream = collector,
                validationErrors = validationErrors
            )
        )
    }
}
