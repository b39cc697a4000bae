package com.torronor.majica.main

import app.navigation.NavigationConfiguration

/**
 * Same only when all four parts are identical instances; tag is not compared.
 */
object ConfigNavAppbarIsTheSameAs : (NavigationConfiguration, NavigationConfiguration) -> Boolean {
    override operator fun invoke(
        old: NavigationConfiguration,
        new: NavigationConfiguration
    ): Boolean {
        val case1 = old.navController === new.navController
        val case2 = old.appBarConfiguration === new.appBarConfiguration
        val case3 = old.toolbar === new.toolbar
        val case4 = old.collapsingToolbarLayout === new.collapsingToolbarLayout
        return case1 && case2 && case3 && case4
    }
}
