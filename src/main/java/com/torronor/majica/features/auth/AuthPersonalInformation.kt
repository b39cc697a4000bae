/*
 * Carries a member's personal details, including gender, birthdate, names in kanji and katakana,
 * address, membership and newsletter flags and a memo, through a Parcel. writeToParcel and the
 * CREATOR's createFromParcel form a matched pair: each value is written and read at the same
 * position, so adding, removing or reordering a field means editing both in step. Two optional
 * values use different encodings: memo relies on the parcel's nullable string, while the nullable
 * newsletter flag is spelled out with an extra int.
 */
package com.torronor.majica.features.auth

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.domain2.model.Gender
import java.time.LocalDate

class AuthPersonalInformation(
    val gender: Gender,
    val birthdate: LocalDate,
    val firstNameKanji: String,
    val lastNameKanji: String,
    val firstNameKatakana: String,
    val lastNameKatakana: String,
    val postcode: String,
    val prefecture: String,
    val city: String,
    val address: String,
    val isNewMember: Boolean,
    val isMailMagazineSubscribed: Boolean?,
    val memo: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Gender goes over as its enum constant name and is restored with Gender.valueOf, so
            // the stored name must still match a constant when the parcel is read, or reading
            // throws.
            writeString(gender.name)
            // The date is written as a Serializable object and restored by a cast back to
            // LocalDate.
            writeSerializable(birthdate)
            writeString(firstNameKanji)
            writeString(lastNameKanji)
            writeString(firstNameKatakana)
            writeString(lastNameKatakana)
            writeString(postcode)
            writeString(prefecture)
            writeString(city)
            writeString(address)
            writeInt(if (isNewMember) 1 else 0)
            // A presence flag, followed by the value only when it is set
            val mailMagazineSubscribed = isMailMagazineSubscribed
            if (mailMagazineSubscribed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (mailMagazineSubscribed) 1 else 0)
            }
            writeString(memo)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthPersonalInformation> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // The newsletter flag reads one or two ints depending on the first: false is
                // written as 1,0 and read back as false, while null is written as a single 0 and
                // no second int is consumed, which keeps memo aligned.
                AuthPersonalInformation(
                    gender = Gender.valueOf(readString()!!),
                    birthdate = readSerializable() as LocalDate,
                    firstNameKanji = readString()!!,
                    lastNameKanji = readString()!!,
                    firstNameKatakana = readString()!!,
                    lastNameKatakana = readString()!!,
                    postcode = readString()!!,
                    prefecture = readString()!!,
                    city = readString()!!,
                    address = readString()!!,
                    isNewMember = (readInt() != 0),
                    isMailMagazineSubscribed = if (readInt() == 0) null else readInt() != 0,
                    memo = readString(),
                )
            }

            override fun newArray(size: Int): Array<AuthPersonalInformation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
