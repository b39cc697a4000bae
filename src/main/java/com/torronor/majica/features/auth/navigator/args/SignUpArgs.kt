/*
 * Transfers sign-up inputs through a Parcel: an optional cardless flag, an optional MemberInfo and
 * an optional nested CardAuthData. Each of the three is preceded by an int marker, 0 for null and
 * 1 for present, and createFromParcel reads them in the order writeToParcel wrote them.
 * CardAuthData is written inside the outer parcel and read back by its own CREATOR.
 */
package com.torronor.majica.features.auth.navigator.args

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.features.auth.MemberInfo

data class SignUpArgs(
    val isCardLess: Boolean?,
    val memberInfo: MemberInfo?,
    val cardAuthData: CardAuthData?,
) : Parcelable {

    /**
     * This form sets isCardLess to false rather than null, so the marker written for it is always
     * 1.
     */
    constructor(memberInfo: MemberInfo?, cardAuthData: CardAuthData?) : this(false, memberInfo, cardAuthData)

    /**
     * Holds a card number, PIN, access token and card-auth flag. The three strings are written in
     * that order, then the flag as an int.
     */
    data class CardAuthData(
        val cardno: String,
        val pinno: String,
        val accessToken: String,
        val isCardAuth: Boolean,
    ) : Parcelable {

        class CardAuthDataCreator : Parcelable.Creator<CardAuthData> {
            override fun createFromParcel(parcel: Parcel): CardAuthData {
                // Each !! throws if its string slot is null, so cardno, pinno and accessToken must
                // be written non-null.
                return CardAuthData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CardAuthData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cardno)
            parcel.writeString(pinno)
            parcel.writeString(accessToken)
            parcel.writeInt(if (isCardAuth) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardAuthData> = CardAuthDataCreator()
        }
    }

    class SignUpArgsCreator : Parcelable.Creator<SignUpArgs> {
        override fun createFromParcel(parcel: Parcel): SignUpArgs {
            return SignUpArgs(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else MemberInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CardAuthData.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<SignUpArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isCardLess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCardLess) 1 else 0)
        }
        if (memberInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            memberInfo.writeToParcel(parcel, flags)
        }
        if (cardAuthData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardAuthData.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpArgs> = SignUpArgsCreator()
    }
}
