package me.prilarel.domain.pojo

/**
 * A button of a card scan screen: its text and the URL it opens.
 */
data class ButtonScanData(
    val description: String = "",
    val linkUrl: String = ""
)
