/*
 * Detaches a destination-changed listener from a navigation controller and logs the removal under
 * the fragment's class name.
 */
package com.torronor.majica.features.home

import androidx.navigation.NavController
import logging.Logger2

/** Removes the destination-changed listener on teardown and logs it. */
private class RemoveNavDestinationListener(
    private val controller: NavController,
    private val listener: NavController.OnDestinationChangedListener,
    private val fragment: HomeFragment,
) {
    fun run() {
        controller.removeOnDestinationChangedListener(listener)
        // Sets the tag before logging so the line is labelled with the fragment's class.
        Logger2.setTag(fragment.javaClass.simpleName)
        Logger2.log("removeOnDestinationChangedListener")
    }
}
