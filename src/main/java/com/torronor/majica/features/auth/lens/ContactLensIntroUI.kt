/*
 * Parcelable texts for the contact lens intro; links may be null, and each LinkUI pairs a
 * replaceKey with its caption and url.
 */
package com.torronor.majica.features.auth.lens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactLensIntroUI(
    val title: String,
    val description: String,
    val intro: String,
    val note: String,
    val links: List<LinkUI>?,
) : Parcelable {
    @Parcelize
    data class LinkUI(
        val replaceKey: String,
        val caption: String,
        val url: String,
    ) : Parcelable
}
