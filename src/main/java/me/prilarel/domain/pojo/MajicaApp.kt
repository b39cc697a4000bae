/*
 * Holds four optional text fields for an app entry and makes them Parcelable, so an instance can
 * be carried in an Android Bundle or Intent. writeToParcel and CREATOR must agree on field order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class MajicaApp(
    val registeredAt: String? = null,
    val deletedAt: String? = null,
    val serviceCode: String? = null,
    val serviceName: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // Strings are written in constructor order with no tags. createFromParcel reads them back
        // by position, so reordering either side swaps values silently.
        parcel.writeString(registeredAt)
        parcel.writeString(deletedAt)
        parcel.writeString(serviceCode)
        parcel.writeString(serviceName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MajicaApp> = object : Parcelable.Creator<MajicaApp> {
            override fun createFromParcel(source: Parcel): MajicaApp {
                return MajicaApp(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<MajicaApp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
