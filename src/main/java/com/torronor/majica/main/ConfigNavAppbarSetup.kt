/*
 * Configures the activity's toolbar and keeps a navigate-up handler alive for as long as a
 * producer flow stays open. run is an extension on ProducerScope, so it must be called inside a
 * channelFlow or callbackFlow builder; it logs the setup, installs the toolbar, then suspends.
 */
package com.torronor.majica.main

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import appbar.AppBarSettings
import com.torronor.majica.navigator.buildNavigateUpHandler
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import logging.Logger

class ConfigNavAppbarSetup(
    private val label: String,
    private val navController: NavController,
    private val toolbar: Toolbar,
    private val collapsingToolbar: CollapsingToolbarLayout,
    private val activity: BaseMainActivity,
    private val appBarConfiguration: AppBarSettings
) {
    suspend fun ProducerScope<Unit>.run() {
        Logger.tag("MainActivity")
        Logger.log(
            "setupActionBarWithNavController [${label}] " +
                    "navController=${navController} toolbal=${toolbar} " +
                    "collapsingToolbar=${collapsingToolbar}"
        )
        // Must come before awaitClose, which does not return until the flow ends.
        activity.setupToolbar(toolbar)
        // buildNavigateUpHandler is called right away, and its result is the block run when the
        // channel closes or the collector is cancelled; nothing is ever sent, so collectors
        // receive no values.
        awaitClose(
            buildNavigateUpHandler(
                hostActivity = activity,
                navController = navController,
                appBarConfiguration = appBarConfiguration,
                collapsingToolbar = collapsingToolbar,
            )
        )
    }
}
