/*
 * Holds the member-info form's screen state and makes it Parcelable by hand, so it can be written
 * to and rebuilt from a Parcel. writeToParcel writes the fields in a fixed order, and
 * MemberInfoUiStateCreator reads them back in exactly that order, so the two must always change
 * together. The nested AddressMemberInfoUi carries a prefecture, city, address and prefecture
 * code, with its own creator, equality and hashing. Validation errors travel through the parcel as
 * enum constant names.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.domain2.model.Gender
import java.time.LocalDate

/**
 * Only isUpdate, tel and birthday have defaults, so every other field must be passed explicitly.
 */
data class MemberInfoUiState(
    val isLoading: Boolean,
    val validationErrors: Set<MemberInfoValidationError>,
    val gender: Gender?,
    val firstNameKanji: String?,
    val lastNameKanji: String?,
    val firstNameKatakana: String?,
    val lastNameKatakana: String?,
    val postcode: String?,
    val prefName: String?,
    val city: String?,
    val town: String?,
    val isUpdate: Boolean = false,
    val tel: String? = null,
    val birthday: LocalDate? = null,
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MemberInfoUiState> = MemberInfoUiStateCreator()

        // Initial state: nothing entered yet, so every validation error is present.
        val empty = MemberInfoUiState(
            isLoading = false,
            validationErrors = MemberInfoValidationError.values().toSet(),
            gender = null,
            firstNameKanji = null,
            lastNameKanji = null,
            firstNameKatakana = null,
            lastNameKatakana = null,
            postcode = null,
            prefName = null,
            city = null,
            town = null,
            tel = null,
            birthday = null,
        )
    }

    /**
     * This is a plain class, not a data class, so toString, equals and hashCode below are written
     * by hand over the same four fields.
     */
    class AddressMemberInfoUi(
        val pref: String,
        val city: String,
        val address: String,
        val prefCode: Int,
    ) : Parcelable {

        override fun describeContents(): Int = 0
        /**
         * The write order here (pref, city, address, prefCode) must match the read order in
         * AddressMemberInfoUiCreator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(pref)
            dest.writeString(city)
            dest.writeString(address)
            dest.writeInt(prefCode)
        }

        companion object {
            @JvmField
            val CREATOR = AddressMemberInfoUiCreator()
        }

        override fun toString(): String {
            return "AddressMemberInfoUi(pref=$pref, city=$city, address=$address, prefCode=$prefCode)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddressMemberInfoUi) return false

            if (pref != other.pref) return false
            if (city != other.city) return false
            if (address != other.address) return false
            if (prefCode != other.prefCode) return false

            return true
        }

        override fun hashCode(): Int {
            // This combines the same four fields that equals compares, using the factor 31, so
            // equal instances produce equal hashes.
            var result = pref.hashCode()
            result = 31 * result + city.hashCode()
            result = 31 * result + address.hashCode()
            result = 31 * result + prefCode
            return result
        }
    }

    class AddressMemberInfoUiCreator : Parcelable.Creator<AddressMemberInfoUi> {
        /**
         * The !! throws if a string slot holds null; the writer only writes the non-null
         * constructor properties.
         */
        override fun createFromParcel(parcel: Parcel): AddressMemberInfoUi =
            AddressMemberInfoUi(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
            )

        override fun newArray(size: Int): Array<AddressMemberInfoUi?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0 and read back as != 0.
        dest.writeInt(if (isLoading) 1 else 0)
        // The count goes first so the reader knows how many names follow; for the empty state,
        // that is the enum's full constant count, then each name.
        dest.writeInt(validationErrors.size)
        validationErrors.forEach { dest.writeString(it.name) }
        // A 0/1 presence flag precedes the name, and the name is written only when the flag is 1,
        // so the reader stays aligned with the stream.
        if (gender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(gender.name)
        }
        // Parcel.writeString accepts null, and readString returns it as null, so nullable strings
        // need no flag.
        dest.writeString(firstNameKanji)
        dest.writeString(lastNameKanji)
        dest.writeString(firstNameKatakana)
        dest.writeString(lastNameKatakana)
        dest.writeString(postcode)
        dest.writeString(prefName)
        dest.writeString(city)
        dest.writeString(town)
        dest.writeInt(if (isUpdate) 1 else 0)
        dest.writeString(tel)
        // LocalDate is Serializable; a null birthday is written as null and comes back as null
        // through the LocalDate? cast.
        dest.writeSerializable(birthday)
    }

    class MemberInfoUiStateCreator : Parcelable.Creator<MemberInfoUiState> {
        override fun createFromParcel(parcel: Parcel): MemberInfoUiState =
            MemberInfoUiState(
                isLoading = parcel.readInt() != 0,

                validationErrors = parcel.readInt().let { size ->
                    val set = LinkedHashSet<MemberInfoValidationError>(size)
                    repeat(size) {
                        // valueOf throws IllegalArgumentException if a name no longer matches a
                        // constant.
                        set.add(MemberInfoValidationError.valueOf(parcel.readString()!!))
                    }
                    set
                },

                gender = if (parcel.readInt() == 0)
                    null
                else
                    Gender.valueOf(parcel.readString()!!),

                firstNameKanji = parcel.readString(),
                lastNameKanji = parcel.readString(),
                firstNameKatakana = parcel.readString(),
                lastNameKatakana = parcel.readString(),
                postcode = parcel.readString(),
                prefName = parcel.readString(),
                city = parcel.readString(),
                town = parcel.readString(),
                isUpdate = parcel.readInt() != 0,
                tel = parcel.readString(),
                birthday = parcel.readSerializable() as LocalDate?,
            )

        override fun newArray(size: Int): Array<MemberInfoUiState?> = arrayOfNulls(size)
    }

    /**
     * Constant names, not ordinals, go into the parcel, so reordering constants is harmless but
     * renaming one breaks reading old data.
     */
    enum class MemberInfoValidationError {
        INVALID_GENDER,
        INVALID_PREFECTURE,
        INVALID_BIRTHDATE,

        INVALID_FIRST_NAME_KANJI,
        INVALID_LAST_NAME_KANJI,

        INVALID_FIRST_NAME_KATAKANA,
        EMPTY_FIRST_NAME_KATAKANA,

        INVALID_LAST_NAME_KATAKANA,
        EMPTY_LAST_NAME_KATAKANA,

        INVALID_POST_CODE,
        EMPTY_POST_CODE,

        INVALID_CITY,

        INVALID_ADDRESS,
    }
}
