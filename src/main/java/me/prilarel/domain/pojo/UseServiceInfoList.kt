/*
 * Wraps one optional MajicaApp in a Parcelable, defaulting to null.
 */
package me.prilarel.domain.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UseServiceInfoList(val majicaApp: MajicaApp? = null) : Parcelable
