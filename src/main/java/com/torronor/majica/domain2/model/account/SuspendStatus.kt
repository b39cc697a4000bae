/*
 * Wraps a single status string; this class puts no limit on which values it holds.
 */
package com.torronor.majica.domain2.model.account

data class SuspendStatus(
    val status: String
)
