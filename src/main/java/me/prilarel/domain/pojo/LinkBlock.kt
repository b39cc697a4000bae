package me.prilarel.domain.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The link of the registration result's bottom block: its caption and URL.
 */
@Parcelize
data class LinkBlock(
    val caption: String? = null,
    val url: String? = null
) : Parcelable
