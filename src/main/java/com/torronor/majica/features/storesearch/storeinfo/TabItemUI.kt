package com.torronor.majica.features.storesearch.storeinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable because StoreInfoUI, itself parcelized, holds a list of these.
 */
@Parcelize
data class TabItemUI(
    val index: Int,
    val linkUrl: String,
    val name: String
): Parcelable
