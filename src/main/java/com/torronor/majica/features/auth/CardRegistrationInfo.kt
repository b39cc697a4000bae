/*
 * Bundles the auth token, access token, PIN and card number for card registration, all nullable,
 * together with an int serialStoreId. The four-argument constructor fills serialStoreId with
 * SERIAL_STORE_ID_NULL. Parceling writes the four strings and then the int, and reads them back
 * positionally in the same order.
 */
package com.torronor.majica.features.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains data needed for registration of a card.
 */
data class CardRegistrationInfo(
    val authToken: String?,
    val accessToken: String?,
    val pinno: String?,
    val cardno: String?,
    val serialStoreId: Int,
) : Parcelable {

    /**
     * Without a store id, serialStoreId becomes -1, for example CardRegistrationInfo(a, b, p,
     * c).serialStoreId == -1.
     */
    constructor(
        authToken: String?,
        accessToken: String?,
        pinno: String?,
        cardno: String?,
    ) : this(authToken, accessToken, pinno, cardno, SERIAL_STORE_ID_NULL)

    companion object {
        /**
         * @see [CardRegistrationInfo.serialStoreId]
         */
        const val SERIAL_STORE_ID_NULL = -1

        @JvmField
        val CREATOR = object : Parcelable.Creator<CardRegistrationInfo> {
            // The reads match constructor parameters only by position, so the order here must
            // follow writeToParcel exactly. Swapping two string reads would silently swap their
            // values.
            override fun createFromParcel(source: Parcel): CardRegistrationInfo =
                CardRegistrationInfo(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt()
                )

            override fun newArray(size: Int): Array<CardRegistrationInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authToken)
        dest.writeString(accessToken)
        dest.writeString(pinno)
        dest.writeString(cardno)
        dest.writeInt(serialStoreId)
    }
}
