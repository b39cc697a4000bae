/*
 * Carries the tokens and form data handed to each SMS auth flow, flattened into an Android Parcel
 * so they survive navigation. The sealed base exposes authToken, accessToken, phoneNumber, email
 * and memberInfo as nullable. Each of the four subclasses fills the fields its flow has with
 * non-null values and passes null to the base for the rest. Every subclass writes its fields in a
 * fixed order in writeToParcel, and its nested Creator reads them back in that same order, so the
 * two must always change together.
 */
package com.torronor.majica.features.auth.navigator.args

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.features.auth.MemberInfo
import java.time.LocalDate

/**
 * Callers can read the shared fields through this type without knowing the flow. For example,
 * email is null for the phone-number variants, and phoneNumber is null for SmsSignInEmailArgs.
 */
sealed class SmsArgs(
    open val authToken: String?,
    open val accessToken: String?,
    open val phoneNumber: String?,
    open val email: String?,
    open val memberInfo: MemberInfo?
) : Parcelable {
    /**
     * Sign-up variant. It is the only subclass that carries memberInfo, a card number, a Note and
     * the optional isCardLess flag, and, as a data class, it compares by value.
     */
    data class SmsSignUpArgs(
        override val authToken: String,
        override val accessToken: String,
        override val phoneNumber: String,
        val password: String,
        override val memberInfo: MemberInfo?,
        val cardno: String,
        val note: Note,
        val isCardLess: Boolean?,
    ) : SmsArgs(
        authToken,
        accessToken,
        phoneNumber,
        null,
        memberInfo
    ) {
        override fun writeToParcel(
            out: Parcel,
            flags: Int
        ) = with(out) {
            writeString(authToken)
            writeString(accessToken)
            writeString(phoneNumber)
            writeString(password)
            // Nullable values get a leading int marker: 0 when absent, 1 when present. The also
            // block writes the 1 before memberInfo writes its own fields, and createFromParcel
            // reads this marker before deciding whether to call MemberInfo.CREATOR.
            if (memberInfo == null) writeInt(0)
            else memberInfo.writeToParcel(out.also { writeInt(1) }, flags)
            writeString(cardno)
            // Note writes its two strings inline with no marker, so note must never be null here.
            note.writeToParcel(out, flags)
            // The nullable Boolean takes up to two ints: null writes [0], true writes [1, 1] and
            // false writes [1, 0]. The reader checks the first int before reading the second.
            if (isCardLess == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isCardLess) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Two-string value written inline inside the SmsSignUpArgs parcel, with description first
         * and title second.
         */
        data class Note(val description: String, val title: String) : Parcelable {
            override fun writeToParcel(
                out: Parcel,
                flags: Int
            ) {
                out.writeString(description)
                out.writeString(title)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Note> = NoteCreator()
            }

            class NoteCreator : Parcelable.Creator<Note> {
                override fun createFromParcel(parcel: Parcel): Note = Note(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
                override fun newArray(size: Int): Array<Note?> = arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SmsSignUpArgs> = SmsSignUpArgsCreator()
        }

        class SmsSignUpArgsCreator : Parcelable.Creator<SmsSignUpArgs> {
            /**
             * Mirrors writeToParcel field by field: four strings, then the memberInfo marker and
             * body, then cardno and the Note, and finally the isCardLess marker and value. Each
             * readString()!! throws if a null string comes back.
             */
            override fun createFromParcel(parcel: Parcel): SmsSignUpArgs = SmsSignUpArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else MemberInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                Note.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<SmsSignUpArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * Phone sign-in variant with four strings only. Email and memberInfo stay null.
     */
    class SmsSignInArgs(
        override val authToken: String,
        override val accessToken: String,
        override val phoneNumber: String,
        val password: String
    ) : SmsArgs(
        authToken,
        accessToken,
        phoneNumber,
        null,
        null
    ) {
        override fun writeToParcel(
            out: Parcel,
            flags: Int
        ) = with(out) {
            writeString(authToken)
            writeString(accessToken)
            writeString(phoneNumber)
            writeString(password)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SmsSignInArgs> = SmsSignInArgsCreator()
        }

        class SmsSignInArgsCreator : Parcelable.Creator<SmsSignInArgs> {
            /**
             * Reads authToken, accessToken, phoneNumber and password in the order writeToParcel
             * wrote them.
             */
            override fun createFromParcel(parcel: Parcel): SmsSignInArgs = SmsSignInArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<SmsSignInArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Password-reset variant, in which birthdate takes the place of the password.
     */
    class SmsResetPasswordArgs(
        override val authToken: String,
        override val accessToken: String,
        override val phoneNumber: String,
        val birthdate: LocalDate
    ) : SmsArgs(
        authToken,
        accessToken,
        phoneNumber,
        null,
        null
    ) {
        override fun writeToParcel(
            out: Parcel,
            flags: Int
        ) = with(out) {
            writeString(authToken)
            writeString(accessToken)
            writeString(phoneNumber)
            // LocalDate goes through Java serialization, and createFromParcel casts
            // readSerializable() back to LocalDate.
            writeSerializable(birthdate)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SmsResetPasswordArgs> = SmsResetPasswordArgsCreator()
        }

        class SmsResetPasswordArgsCreator : Parcelable.Creator<SmsResetPasswordArgs> {
            override fun createFromParcel(parcel: Parcel): SmsResetPasswordArgs =
                SmsResetPasswordArgs(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readSerializable() as LocalDate)

            override fun newArray(size: Int): Array<SmsResetPasswordArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * Email sign-in variant. Email is set, and phoneNumber is passed to the base as null.
     */
    class SmsSignInEmailArgs(
        override val authToken: String,
        override val accessToken: String,
        override val email: String,
        val password: String
    ) : SmsArgs(
        authToken,
        accessToken,
        null,
        email,
        null
    ) {
        override fun writeToParcel(
            out: Parcel,
            flags: Int
        ) = with(out) {
            writeString(authToken)
            writeString(accessToken)
            writeString(email)
            writeString(password)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SmsSignInEmailArgs> = SmsSignInEmailArgsCreator()
        }

        class SmsSignInEmailArgsCreator : Parcelable.Creator<SmsSignInEmailArgs> {
            /**
             * The third string read is the email, matching its write position.
             */
            override fun createFromParcel(parcel: Parcel): SmsSignInEmailArgs = SmsSignInEmailArgs(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<SmsSignInEmailArgs?> = arrayOfNulls(size)
        }
    }
}
