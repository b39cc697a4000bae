/*
 * Combines an optional Animation, ImagePath and path-or-link string; all are nullable, and
 * @Parcelize makes it Parcelable.
 */
package me.prilarel.domain.pojo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Tooltip(
    val animation: Animation? = null,
    val imagePath: ImagePath? = null,
    val pathOrLink: String? = null
) : Parcelable
