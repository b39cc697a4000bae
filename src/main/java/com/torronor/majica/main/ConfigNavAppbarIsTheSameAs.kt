/*
 * Decides whether two navigation configurations count as the same by checking that the nav
 * controller, app bar configuration, toolbar and collapsing toolbar layout are the very same
 * instances.
 */
package com.torronor.majica.main

import app.navigation.NavigationConfiguration

object ConfigNavAppbarIsTheSameAs : (NavigationConfiguration, NavigationConfiguration) -> Boolean {
    override operator fun invoke(
        old: NavigationConfiguration,
        new: NavigationConfiguration
    ): Boolean {
        // Identity (===), not equals, so an equal but newly created object still counts as a
        // change.
        val sameNavController = old.navController === new.navController
        val sameAppBarConfiguration = old.appBarConfiguration === new.appBarConfiguration
        val sameToolbar = old.toolbar === new.toolbar
        val sameCollapsingToolbarLayout = old.collapsingToolbarLayout === new.collapsingToolbarLayout
        return sameNavController && sameAppBarConfiguration && sameToolbar && sameCollapsingToolbarLayout
    }
}
