package com.torronor.majica.domain.model

import java.time.LocalDateTime

/**
 * What is kept of the home information for offline display: the card images (null when none was
 * saved), when that cache expires and the member's rank.
 */
data class OfflineHomeInfo(
    val barcodeImage: ByteArray?,
    val cardnoImage: ByteArray?,
    val cacheExpire: LocalDateTime?,
    val currentRank: Majica1.Rank,
)
