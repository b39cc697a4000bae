/*
 * Holds the parsed JSON for a social-sharing screen: a title, body text, and optional banner,
 * Twitter, Instagram, help, notes and button blocks.
 */
package com.torronor.majica.dataremote2.response.sns

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SnsModelResponse(
    @f_2(name = "title") val title: String? = null,
    @f_2(name = "contents") val content: String? = null,
    @f_2(name = "banner") val banner: SnsBannerResponse? = null,
    @f_2(name = "twitter") val twitter: SnsTwitterResponse? = null,
    @f_2(name = "instagram") val instagram: SnsInstagramResponse? = null,
    @f_2(name = "help") val help: SnsHelpResponse? = null,
    @f_2(name = "notes") val note: SnsNoteResponse? = null,
    @f_2(name = "button") val button: SnsButtonResponse? = null,
)
