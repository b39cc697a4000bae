/*
 * Parcelable holder of optional strings: idx1 to idx4, a list of further values, and texts for
 * over-limit, charge and URL use.
 */
package me.prilarel.domain.pojo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to null, so any of them may be left out.
 */
@Parcelize
data class MoneyAmountList(
        val idx1: String? = null,
        val idx2: String? = null,
        val idx3: String? = null,
        val idx4: String? = null,
        val other: List<String>? = null,
        val otherOverMoney: String? = null,
        val overChargeMsg: String? = null,
        val url: String? = null,
        val chargeText: String? = null
) : Parcelable
