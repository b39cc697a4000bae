/*
 * Keeps only the PasswordFocusChanged events whose force flag is false, in upstream order.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import app.util.checks.ChangePasswordEvent.PasswordFocusChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterNotPasswordFocusChangedFlow(
    private val upstream: Flow<PasswordFocusChanged>
) : Flow<PasswordFocusChanged> {
    override suspend fun collect(
        collector: FlowCollector<PasswordFocusChanged>
    ) {
        // Each collect call wraps the given collector in a new
        // FilterNotPasswordFocusChangedCollector, so upstream is re-collected and filtered anew
        // every time.
        upstream.collect(
            FilterNotPasswordFocusChangedCollector(
                downstream = collector,
            )
        )
    }
}
