/*
 * Parcelable wrapper around one optional Simple value, null by default.
 */
package me.prilarel.domain.pojo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MoneyCharge(
        val simple: Simple? = null
): Parcelable
