/*
 * Holds three nullable text lines; @Parcelize generates the code that writes it to and reads it
 * from a Parcel.
 */
package me.prilarel.domain.pojo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TarmsUseMsgs(
    val line1: String? = null,
    val line2: String? = null,
    val line3: String? = null
) : Parcelable
