/*
 * For each NavigationConfiguration, builds an appbar updater from the configuration's fields and
 * the activity. It then forwards everything the callbackFlow built from that updater emits into
 * the given collector.
 */
package com.torronor.majica.main

import app.navigation.NavigationConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll

class ConfigNavFlatMapLatest(
    private val activity: BaseMainActivity
) {
    suspend operator fun invoke(
        collector: FlowCollector<Void?>,
        value: NavigationConfiguration
    ) {
        val updateAppbar = ConfigNavAppbarUpdate(
            debugScreenName = value.debugScreenName,
            navController = value.navController,
            toolbar = value.toolbar,
            collapsingToolbarLayout = value.collapsingToolbarLayout,
            activity = activity,
            appBarConfiguration = value.appBarConfiguration
        )

        // The updater becomes the producer block of callbackFlow, so it runs only when newFlow is
        // collected.
        val newFlow: Flow<Void?> = callbackFlow(updateAppbar)

        // emitAll suspends until newFlow completes or this coroutine is cancelled.
        collector.emitAll(newFlow)
    }
}
