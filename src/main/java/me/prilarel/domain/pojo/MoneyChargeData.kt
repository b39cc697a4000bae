/*
 * Parcelable wrapper around one optional MoneyChargeDataSimple value, null by default.
 */
package me.prilarel.domain.pojo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MoneyChargeData(
        val simpleData: MoneyChargeDataSimple? = null
): Parcelable
