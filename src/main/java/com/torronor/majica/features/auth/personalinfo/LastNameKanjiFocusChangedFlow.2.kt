/*
 * Turns a stream of last-name kanji focus events into a stream of validation actions by wrapping
 * the caller's collector in the matching collector. Nothing runs until collect is called.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoFocusAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LastNameKanjiFocusChangedFlow(
    private val upstream: Flow<PersonalInfoEvent.LastNameKanjiFocusChanged>,
    private val validationErrors: () -> PersonalInfoValidationErrors?
) : Flow<PersonalInfoFocusAction.Validated.LastNameKanji> {
    override suspend fun collect(
        collector: FlowCollector<PersonalInfoFocusAction.Validated.LastNameKanji>
    ) {
        // Every collect call begins its own upstream run with a new wrapper, so collectors never
        // share state, and any upstream exception or cancellation surfaces in the caller.
        upstream.collect(
            LastNameKanjiFocusChangedCollector(
                downstream = collector,
                validationErrors = validationErrors
            )
        )
    }
}
