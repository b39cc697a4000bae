/*
 * Presents an untyped upstream flow as a `Flow<AuthToken>` by collecting the upstream through an
 * `AuthTokenCollector` that wraps the downstream collector.
 */
package com.torronor.majica.features.home.talbelia

import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts the upstream flow to a `Flow<AuthToken>`.
 */
class AuthTokenFlow(private val upstream: Flow<Any>) : Flow<AuthToken> {
    override suspend fun collect(collector: FlowCollector<AuthToken>) {
        // Each collect call collects upstream again.
        upstream.collect(AuthTokenCollector(collector))
    }
}
