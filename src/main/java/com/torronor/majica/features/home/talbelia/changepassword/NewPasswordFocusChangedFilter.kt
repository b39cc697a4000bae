/*
 * Passes NewPasswordFocusChanged events from the upstream flow on to the collector and drops any
 * value that fails the type check.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.util.checks.ChangePasswordEvent

class NewPasswordFocusChangedFilter(
    private val upstream: Flow<ChangePasswordEvent.NewPasswordFocusChanged>,
) : Flow<ChangePasswordEvent.NewPasswordFocusChanged> {
    override suspend fun collect(
        collector: FlowCollector<ChangePasswordEvent.NewPasswordFocusChanged>,
    ) {
        // Each collect call collects upstream anew, so this filter stays as cold as its source.
        upstream.collect { event ->
            if (event is ChangePasswordEvent.NewPasswordFocusChanged) {
                collector.emit(event)
            }
        }
    }
}
