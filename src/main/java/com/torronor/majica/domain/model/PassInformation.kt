package com.torronor.majica.domain.model

import com.torronor.majica.domain.model.register.Pass

/**
 * The pass information served while the app is in maintenance: the pass (card and cache expiry)
 * and, when present, the majica balance.
 */
data class PassInformation(
    val pass: Pass,
    val majica1: Majica1?,
)
