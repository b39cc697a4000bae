/*
 * Moves an optional MemberInfo and an optional cardless flag through a Parcel. writeToParcel
 * writes an int marker before each value, 0 for null and 1 for present. createFromParcel reads the
 * markers in the same order to rebuild both fields.
 */
package com.torronor.majica.features.auth.navigator.args

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.features.auth.MemberInfo

data class PersonalInfoArgs(
    val memberInfo: MemberInfo?,
    val isCardLess: Boolean?,
) : Parcelable {

    class PersonalInfoArgsCreator : Parcelable.Creator<PersonalInfoArgs> {
        override fun createFromParcel(parcel: Parcel): PersonalInfoArgs {
            // Arguments are evaluated top to bottom, so the MemberInfo marker and its body are
            // consumed before the flag's ints. For example, a null member with a true flag reads
            // as 0, then 1, then 1.
            return PersonalInfoArgs(
                if (parcel.readInt() == 0) null else MemberInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<PersonalInfoArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (memberInfo != null) {
            parcel.writeInt(1)
            memberInfo.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (isCardLess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCardLess) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInfoArgs> = PersonalInfoArgsCreator()
    }
}
