/*
 * Accepts a result and discards it, for callers that need a result handler but no reaction.
 */
package com.torronor.majica.features.security.listmethod

import com.github.michaelbull.result.Result

internal class BiometricResultNoop {
    suspend operator fun invoke(result: Result<*, *>) {
        Unit
    }
}
