/*
 * Holds optional touch and face authentication descriptions and copies them through an Android
 * Parcel. Each one is written as an int flag, 1 when present and 0 when null, followed only when
 * present by the description's own fields.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class AuthenticationData(val touchId: AuthenticationDescription? = null,
                              val faceId: AuthenticationDescription? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        touchId.let {
            if (it != null) {
                writeInt(1)
                it.writeToParcel(this, 0)
            } else writeInt(0)
        }
        faceId.let {
            if (it != null) {
                writeInt(1)
                it.writeToParcel(this, 0)
            } else writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AuthenticationData> {
        override fun createFromParcel(source: Parcel) = with(source) {
            // Arguments evaluate left to right, so the first flag read belongs to touchId,
            // matching the write order.
            AuthenticationData(if (readInt() != 0) AuthenticationDescription.CREATOR.createFromParcel(this) else null,
                    if (readInt() != 0) AuthenticationDescription.CREATOR.createFromParcel(this) else null)
        }

        override fun newArray(size: Int) = arrayOfNulls<AuthenticationData?>(size)
    }
}
