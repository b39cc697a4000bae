/*
 * Carries one nullable flag through an Android Parcel, with writing and reading done in matching
 * order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class SettingDirectMailResult(
    val directmailflg: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker followed by the value; a single 0 for null
        parcel.writeInt(directmailflg?.let {
            // This runs before the outer writeInt, so the marker 1 comes before the value: true
            // writes 1,1 and false writes 1,0.
            parcel.writeInt(1)
            if (it) 1 else 0
        } ?: 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SettingDirectMailResult> {
        override fun createFromParcel(parcel: Parcel): SettingDirectMailResult {
            // The second int is read only after a non-zero marker, so 1,0 becomes false and a lone
            // 0 becomes null.
            return SettingDirectMailResult(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<SettingDirectMailResult?> {
            return arrayOfNulls(size)
        }
    }
}
