/*
 * Holds an optional title and description; @Parcelize makes it Parcelable.
 */
package me.prilarel.domain.pojo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TouchId(
    val description: String? = null,
    val title: String? = null
) : Parcelable
