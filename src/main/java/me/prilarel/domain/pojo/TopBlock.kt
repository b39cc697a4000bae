/*
 * Holds description, replaceKey and caption strings, each defaulting to empty rather than null;
 * @Parcelize makes it Parcelable.
 */
package me.prilarel.domain.pojo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TopBlock(
    val description: String = "",
    val replaceKey: String = "",
    val caption: String = ""
) : Parcelable
