/*
 * Holds a balance, defaulting to 0 and nullable, plus optional expiry type and date strings,
 * passable through a Parcel.
 */
package me.prilarel.domain.pojo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Money(
        val balance: Int? = 0,
        val expireType: String? = null,
        val expireDate: String? = null
) : Parcelable
