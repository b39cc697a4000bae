/*
 * Restricts a NewPasswordFocusChanged flow to events whose force flag is true, preserving their
 * upstream order.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import app.util.checks.ChangePasswordEvent.NewPasswordFocusChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterNewPasswordFocusChangedFlow(
    private val upstream: Flow<NewPasswordFocusChanged>
) : Flow<NewPasswordFocusChanged> {
    override suspend fun collect(
        collector: FlowCollector<NewPasswordFocusChanged>
    ) {
        // The upstream is collected anew for every collect call through a new
        // FilterNewPasswordFocusChangedCollector, so the returned flow keeps no state between
        // collections.
        upstream.collect(
            FilterNewPasswordFocusChangedCollector(
                downstream = collector,
            )
        )
    }
}
