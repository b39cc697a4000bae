/*
 * Parcelable holder of one description, empty by default; Parcelize generates the parceling code.
 */
package me.prilarel.domain.pojo

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MiddleBlock(val description: String = "") : Parcelable
