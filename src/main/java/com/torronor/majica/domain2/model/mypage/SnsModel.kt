/*
 * Bundles optional title, content and SNS sections into one value; any omitted section stays null,
 * so callers null-check each.
 */
package com.torronor.majica.domain2.model.mypage

data class SnsModel(
    val title: String? = null,
    val content: String? = null,
    val banner: DataSnsBanner? = null,
    val twitter: SnsTwitter? = null,
    val instagram: SnsInstagram? = null,
    val help: SnsHelp? = null,
    val note: SnsNote? = null,
    val button: SnsButton? = null
)
