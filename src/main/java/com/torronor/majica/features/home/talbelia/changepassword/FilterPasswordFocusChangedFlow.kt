/*
 * Restricts a PasswordFocusChanged flow to events whose force flag is true.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import app.util.checks.ChangePasswordEvent.PasswordFocusChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterPasswordFocusChangedFlow(
    private val upstream: Flow<PasswordFocusChanged>
) : Flow<PasswordFocusChanged> {
    override suspend fun collect(
        collector: FlowCollector<PasswordFocusChanged>
    ) {
        // Every collect builds a new FilterPasswordFocusChangedCollector around the caller's
        // collector, so filtering happens lazily during each collection and no state carries over
        // between collections.
        upstream.collect(
            FilterPasswordFocusChangedCollector(
                downstream = collector,
            )
        )
    }
}
