/*
 * Parcelable argument holding a single isTopLevel flag, false unless set.
 */
package com.torronor.majica.features.storesearch.navigator.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreSearchArgs(
    val isTopLevel: Boolean = false
) : Parcelable
