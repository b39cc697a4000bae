/*
 * Holds a member's profile fields and lets them travel between Android components as a Parcelable.
 * The parcel constructor reads values in exactly the order writeToParcel writes them, so the two
 * must always be changed together. Booleans travel as 0/1 ints. The nullable sns list and the
 * nullable authType each carry a leading presence flag, while myStore is written as a size
 * followed by its elements. CREATOR is how Android rebuilds instances from a parcel.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * Member Info POJO
 */
data class MemberInfo(
    var birthday: String? = null,
    var lastName: String? = null,
    var zipCode1: String? = null,
    var zipCode2: String? = null,
    var town: String? = null,
    var city: String? = null,
    var sex: String? = null,
    var anniversary1ModifyFlg: Boolean = true,
    var prefName: String? = null,
    var hospitalName: String? = null,
    var lastNameKana: String? = null,
    var firstNameKana: String? = null,
    var anniversary2ModifyFlg: Boolean = true,
    var firstName: String? = null,
    var contactFlg: Boolean = false,
    var myStore: List<MyStore> = listOf(),
    var tel: String? = null,
    var anniversary3ModifyFlg: Boolean = true,
    var anniversary1: String? = null,
    var anniversary2: String? = null,
    var anniversary3: String? = null,
    var cdmMemberFlg: Boolean = false,
    var directMailFlg: String? = null,
    var directMailFlgDefault: String? = null,
    var sns: List<SnsInfo>? = null,
    var loginTel: String? = null,
    var email: String? = null,
    var authType: Int? = null,
    var authToken: String? = null,
    var invitationCode: String? = null
) : Parcelable {


    /**
     * Reads positionally: each read feeds the primary constructor parameter in declaration order,
     * so a read added, dropped or swapped here shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        mutableListOf<MyStore>().apply {
            // The count written by writeToParcel decides how many MyStore entries are read; an
            // empty list was written as 0, so nothing is read.
            repeat(parcel.readInt()) {
                add(MyStore.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a null list
        if (parcel.readInt() != 0) {
            // After a presence flag of 1 comes the count, e.g. flag 1, count 2, then two SnsInfo
            // records.
            mutableListOf<SnsInfo>().apply {
                repeat(parcel.readInt()) {
                    add(SnsInfo.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(birthday)
        dest.writeString(lastName)
        dest.writeString(zipCode1)
        dest.writeString(zipCode2)
        dest.writeString(town)
        dest.writeString(city)
        dest.writeString(sex)
        // Writes 1 for true and 0 for false; the constructor turns any nonzero value back into
        // true.
        dest.writeInt((if (anniversary1ModifyFlg) 1 else 0))
        dest.writeString(prefName)
        dest.writeString(hospitalName)
        dest.writeString(lastNameKana)
        dest.writeString(firstNameKana)
        dest.writeInt((if (anniversary2ModifyFlg) 1 else 0))
        dest.writeString(firstName)
        dest.writeInt((if (contactFlg) 1 else 0))
        // myStore is non-null, so it has no presence flag, only its size and then each element
        // written with flags 0.
        myStore.let {
            dest.writeInt(it.size)
            it.forEach { s ->
                s.writeToParcel(dest, 0)
            }
        }
        dest.writeString(tel)
        dest.writeInt((if (anniversary3ModifyFlg) 1 else 0))
        dest.writeString(anniversary1)
        dest.writeString(anniversary2)
        dest.writeString(anniversary3)
        dest.writeInt((if (cdmMemberFlg) 1 else 0))
        dest.writeString(directMailFlg)
        dest.writeString(directMailFlgDefault)
        // A null list writes only 0, while an empty list writes 1 then 0, so the reader can tell
        // null and empty apart.
        sns.let {
            val isCreated = it != null
            dest.writeInt(if (isCreated) 1 else 0)
            if (isCreated) {
                dest.writeInt(it!!.size)
                it.forEach { s ->
                    s.writeToParcel(dest, 0)
                }
            }
        }
        dest.writeString(loginTel)
        dest.writeString(email)
        // For example, authType 3 writes 1 then 3, while null writes only 0 and reads back as
        // null.
        dest.writeInt(if (authType != null) 1 else 0)
        if (authType != null) {
            dest.writeInt(authType!!)
        }
        dest.writeString(authToken)
        dest.writeString(invitationCode)
    }


    /**
     * Android finds this object through the CREATOR name and calls createFromParcel, which
     * delegates to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<MemberInfo> {
        override fun createFromParcel(parcel: Parcel): MemberInfo {
            return MemberInfo(parcel)
        }

        /**
         * Returns an all-null array of the requested size for Android to fill when unparceling
         * arrays of MemberInfo.
         */
        override fun newArray(size: Int): Array<MemberInfo?> {
            return arrayOfNulls(size)
        }
    }
}
