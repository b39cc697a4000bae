/*
 * Navigates the activity's main navigator to the About screen when invoked.
 */
package com.torronor.majica.main

import app.navigation.AppNavigator

internal class OpenAboutAction(
    private val activity: BaseMainActivity
) : () -> Unit {
    override fun invoke() {
        activity.mainNavigator
            .navigate(AppNavigator.NavDirection.AboutDirection)
    }
}
