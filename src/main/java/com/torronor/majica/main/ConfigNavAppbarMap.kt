/*
 * Adapts a flow of optional navigation configurations into a flow of non-null ones. Each
 * collection wraps the downstream collector in a ConfigNavAppbarMapCollector, which fills in nulls
 * and shares the caller-owned navRef cache across collections.
 */
package com.torronor.majica.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import app.navigation.NavigationConfiguration

class ConfigNavAppbarMap(
    private val upstream: Flow<NavigationConfiguration?>,
    private val activity: BaseMainActivity,
    private val navRef: Ref.ObjectRef<NavigationConfiguration?>
) : Flow<NavigationConfiguration> {
    override suspend fun collect(collector: FlowCollector<NavigationConfiguration>) {
        upstream.collect(
            ConfigNavAppbarMapCollector(
                collector,
                activity,
                navRef
            )
        )
    }
}
