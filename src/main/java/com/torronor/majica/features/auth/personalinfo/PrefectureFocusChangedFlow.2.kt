/*
 * Turns a stream of prefecture focus events into a stream of validation actions by wrapping the
 * caller's collector in the matching collector. Nothing runs until collect is called.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import model.PersonalInfoFocusAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrefectureFocusChangedFlow(
    private val upstream: Flow<PersonalInfoEvent.PrefectureFocusChanged>,
    private val validationErrors: () -> PersonalInfoValidationErrors?
) : Flow<PersonalInfoFocusAction.Validated.Prefecture> {
    override suspend fun collect(
        collector: FlowCollector<PersonalInfoFocusAction.Validated.Prefecture>
    ) {
        // Every collect begins its own upstream run with a new wrapper, so collectors share no
        // state, and upstream exceptions or cancellation propagate directly to the caller.
        upstream.collect(
            PrefectureFocusChangedCollector(
                downstream = collector,
                validationErrors = validationErrors
            )
        )
    }
}
