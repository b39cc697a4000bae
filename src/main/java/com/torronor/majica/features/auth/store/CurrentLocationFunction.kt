/*
 * Adapts StoreSelectionLocationManager.getCurrentLocation into a no-argument suspend function
 * value whose result is typed as Any?.
 */
package com.torronor.majica.features.auth.store

/**
 * Access current location.
 */
private class CurrentLocationFunction(
    private val receiver: StoreSelectionLocationManager
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return receiver.getCurrentLocation()
    }
}
