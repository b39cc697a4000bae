/*
 * Carries configuration values that Android can pass between components as a Parcel. Writing and
 * reading walk the five properties in one fixed order, and each nullable non-string value gets an
 * int presence marker so that null survives the round trip.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Config(
    val underReviewFlg: Boolean? = null,
    val updates: String? = null,
    val notificationInterval: Int? = null,
    val callCenterTel: String? = null,
    val forceUpdate: ForceUpdate? = null
) : Parcelable {
    /**
     * A present value writes 1 and then the value, while a null writes only 0; for example,
     * notificationInterval 30 writes 1, 30.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (underReviewFlg != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (underReviewFlg) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // Strings carry no marker because Parcel records a null string itself.
        parcel.writeString(updates)
        if (notificationInterval != null) {
            parcel.writeInt(1)
            parcel.writeInt(notificationInterval)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(callCenterTel)
        if (forceUpdate != null) {
            parcel.writeInt(1)
            forceUpdate.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel): Config {
            // Constructor arguments are evaluated left to right, so each marker is read just
            // before its value, matching writeToParcel step for step.
            return Config(
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    ForceUpdate.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }
    }
}
