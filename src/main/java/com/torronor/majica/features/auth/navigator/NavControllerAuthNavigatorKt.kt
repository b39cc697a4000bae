@file:JvmName("NavControllerAuthNavigatorKt")

package com.torronor.majica.features.auth.navigator

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.ui.AppBarConfiguration
import app.navigation.AppNavigator
import navigator.AuthNavigator
import com.torronor.majica.features.auth.requireAuthFragment

/**
 * requireAuthFragment runs on first access rather than when the property is created.
 */
fun Fragment.authNavigatorLazy(): Lazy<AuthNavigator> =
    lazy {
        // The view model is scoped to the enclosing auth fragment.
        val viewModel by viewModels<AuthNavigatorViewModel>(ownerProducer = this::requireAuthFragment)
        viewModel.authNavigator
    }

fun Fragment.authAppBarConfigLazy(): Lazy<AppBarConfiguration> =
    lazy {
        // Same scoping as above, so both lazies share one view model.
        val viewModel by viewModels<AuthNavigatorViewModel>(ownerProducer = this::requireAuthFragment)
        viewModel.appBarConfiguration
    }

/**
 * Up from an auth screen that a link starts the auth graph at, alone on the main stack: the
 * sign-in entry.
 */
fun AppNavigator.navigateUpToSignInEntry(): () -> Boolean = { navigate(AppNavigator.NavDirection.SettingsDirection); true }
