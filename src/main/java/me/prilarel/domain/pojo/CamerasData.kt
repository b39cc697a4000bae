package me.prilarel.domain.pojo

/**
 * The texts of the three card scan screens: card, MDC card and integrated card.
 */
data class CamerasData(
    val cardScanData: CardScanData? = null,
    val cardMdcScanData: CardScanData? = null,
    val cardIntegratedScan: CardScanData? = null
)
