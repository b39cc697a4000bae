/*
 * Removes one destination listener from its NavController when invoked; HomeFragment uses it as
 * its awaitClose action.
 */
package com.torronor.majica.features.home

import androidx.navigation.NavController

class NavBackUnregister(
    private val controller: NavController,
    private val listener: NavController.OnDestinationChangedListener
) : () -> Unit {
    override fun invoke() {
        controller.removeOnDestinationChangedListener(listener)
    }
}
