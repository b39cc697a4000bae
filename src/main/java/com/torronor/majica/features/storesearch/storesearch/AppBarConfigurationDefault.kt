package com.torronor.majica.features.storesearch.storesearch

import kotlin.jvm.functions.Function0

/**
 * Default lambda used when building the app bar configuration; always returns false.
 */
internal object AppBarConfigurationDefault: Function0<Boolean> {
    /**
     * A stateless singleton, so one instance serves every configuration.
     */
    override fun invoke(): Boolean = false
}
