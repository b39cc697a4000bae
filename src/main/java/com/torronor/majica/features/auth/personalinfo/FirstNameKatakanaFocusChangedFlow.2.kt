/*
 * Turns a stream of first-name katakana focus events into a stream of validation actions by
 * wrapping the caller's collector in the matching collector. Nothing runs until collect is called.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoFocusAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstNameKatakanaFocusChangedFlow(
    private val upstream: Flow<PersonalInfoEvent.FirstNameKatakanaFocusChanged>,
    private val validationErrors: () -> PersonalInfoValidationErrors?
) : Flow<PersonalInfoFocusAction.Validated.FirstNameKatakana> {
    override suspend fun collect(
        collector: FlowCollector<PersonalInfoFocusAction.Validated.FirstNameKatakana>
    ) {
        // Each collect starts a separate upstream run with a new wrapper, so concurrent collectors
        // stay independent, and exceptions or cancellation from upstream propagate straight to the
        // caller.
        upstream.collect(
            FirstNameKatakanaFocusChangedCollector(
                downstream = collector,
                validationErrors = validationErrors
            )
        )
    }
}
