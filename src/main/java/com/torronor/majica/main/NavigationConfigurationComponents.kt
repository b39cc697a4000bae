package com.torronor.majica.main

import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import app.navigation.NavigationConfiguration

/** Lets a NavigationConfiguration be destructured into controller, app bar setup and screen name. */
operator fun NavigationConfiguration.component1(): NavController = navController

operator fun NavigationConfiguration.component2(): AppBarConfiguration = appBarConfiguration

operator fun NavigationConfiguration.component3(): String? = debugScreenName
