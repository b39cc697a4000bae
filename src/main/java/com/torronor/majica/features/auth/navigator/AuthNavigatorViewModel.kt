/*
 * Keeps one auth navigator and one app bar configuration per view model, each built on first read
 * with no locking, so it should be read from one thread only.
 */
package com.torronor.majica.features.auth.navigator

import androidx.navigation.ui.AppBarConfiguration
import navigator.AuthNavigator
import com.torronor.majica.R
import com.torronor.majica.core.base.BaseViewModel
import kotlin.LazyThreadSafetyMode

class AuthNavigatorViewModel : BaseViewModel() {
    val authNavigator: AuthNavigator by lazy(LazyThreadSafetyMode.NONE) { NavControllerAuthNavigator() }

    val appBarConfiguration by lazy(LazyThreadSafetyMode.NONE) {
        val topLevelDestinationIds =
            setOf(
                R.id.tutorialFragment, R.id.completeFragment,
            )
        // The two listed screens show no Up arrow, and when Up has nowhere to go the listener
        // returns false.
        AppBarConfiguration(
            topLevelDestinationIds = topLevelDestinationIds,
            fallbackOnNavigateUpListener = { false },
        )
    }
}
