/*
 * A stateless singleton for wherever a () -> Unit is required.
 */
package com.torronor.majica.features.storesearch.storesearch

/** No-op callback. */
internal object GoogleMapSharedFlowPairDefault : () -> Unit {

    override fun invoke() {
    }
}
