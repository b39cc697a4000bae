/*
 * Holds a member's profile (name and kana readings, birthday, address parts, sex, contact flag,
 * hospital name) and flattens it into an Android Parcel, with MemberInfoCreator rebuilding it.
 * writeToParcel and createFromParcel must visit the fields in the same order with the same
 * encoding, so adding, removing or reordering a field means changing both places together.
 */
package com.torronor.majica.features.auth

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.domain2.model.Gender
import java.time.LocalDate

data class MemberInfo(
    val birthday: LocalDate?,
    val city: String?,
    val firstName: String?,
    val firstNameKana: String?,
    val lastName: String?,
    val lastNameKana: String?,
    val prefName: String?,
    val sex: Gender?,
    val town: String?,
    val zipCode1: String?,
    val zipCode2: String?,
    val contactFlag: Boolean?,
    val hospitalName: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // LocalDate has no Parcel writer of its own, so it goes through Java serialization and is
        // cast back after readSerializable.
        out.writeSerializable(birthday)
        out.writeString(city)
        out.writeString(firstName)
        out.writeString(firstNameKana)
        out.writeString(lastName)
        out.writeString(lastNameKana)
        out.writeString(prefName)
        // A nullable enum is written as a 0/1 presence int, then the constant's name only when
        // present; reading rebuilds it with Gender.valueOf on that name.
        if (sex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(sex.name)
        }
        out.writeString(town)
        out.writeString(zipCode1)
        out.writeString(zipCode2)
        // A nullable Boolean takes two ints: null writes only 0, false writes 1 then 0, and true
        // writes 1 then 1.
        if (contactFlag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (contactFlag) 1 else 0)
        }
        out.writeString(hospitalName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberInfo> = MemberInfoCreator()
    }

    class MemberInfoCreator : Parcelable.Creator<MemberInfo> {
        override fun createFromParcel(parcel: Parcel) = MemberInfo(
            birthday = parcel.readSerializable() as LocalDate?,
            city = parcel.readString(),
            firstName = parcel.readString(),
            firstNameKana = parcel.readString(),
            lastName = parcel.readString(),
            lastNameKana = parcel.readString(),
            prefName = parcel.readString(),
            sex = if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!),
            town = parcel.readString(),
            zipCode1 = parcel.readString(),
            zipCode2 = parcel.readString(),
            contactFlag = if (parcel.readInt() == 0) null else 0 != parcel.readInt(),
            hospitalName = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<MemberInfo>(size)
    }
}
