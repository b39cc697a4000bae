package com.torronor.majica.features.home

import androidx.navigation.NavDestination
import com.torronor.majica.R

/** True when the current destination is not Payment. */
private class DestinationNotPaymentCheck(private val destination: NavDestination) : () -> Boolean {
    /**
     * Compares ids of the destination captured at construction, not the controller's current one.
     */
    override operator fun invoke(): Boolean = destination.id != R.id.tabPaymentFragment
}
