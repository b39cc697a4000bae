/*
 * Routes every emitted AuthState to a SecurityEventCollector for the fragment, and suspends until
 * the flow completes or is cancelled.
 */
package com.torronor.majica.features.security.listmethod

import kotlinx.coroutines.flow.Flow
import features.security.AuthState

internal suspend fun collectSecurityEvents(
    securityEventsFlow: Flow<AuthState>,
    fragment: SecurityFragment,
) {
    securityEventsFlow.collect(SecurityEventCollector(fragment))
}
