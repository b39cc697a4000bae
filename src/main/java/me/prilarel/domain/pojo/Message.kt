/*
 * Describes one message with timestamps, identifiers, flags, text and a link, and lets it pass
 * through an Android Parcel. All fields are read-only vals, so instances come only from the
 * constructor or from CREATOR.createFromParcel. writeToParcel writes strings directly and prefixes
 * each nullable Int or Boolean with a presence marker; createFromParcel reads the same sequence
 * back, so adding or reordering a field needs matching edits on both sides.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class Message(
        val receivedDateTime: String? = null, //Message reception time
        val registeredDateTime: String? = null, //Registration time
        val index: Int? = null, //Number
        val messageId: Int? = null, //Message ID
        val pointFlg: Boolean? = null, //Point get flag
        val title: String? = null, //message title
        val thankYouFlg: Boolean? = null, //Thank you flag
        val content: String? = null, //message content
        val contentType: String? = null, //Content type
        val url: String? = null //URL
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(receivedDateTime)
        parcel.writeString(registeredDateTime)

        // Nullable values are preceded by a presence marker (1 = present, 0 = null)
        index?.let { obj ->
            parcel.writeInt(1)
            // messageId follows immediately, so index = 3 with messageId = null yields the ints 1,
            // 3, 0.
            parcel.writeInt(obj)
        } ?: let {
            parcel.writeInt(0)
        }

        messageId?.let { obj ->
            parcel.writeInt(1)
            parcel.writeInt(obj)
        } ?: let {
            parcel.writeInt(0)
        }

        pointFlg?.let { obj ->
            parcel.writeInt(1)
            // pointFlg = false writes 1, 0; a null flag writes only 0, and the reader then reads
            // no value int.
            parcel.writeInt(if(obj) 1 else 0)
        } ?: let {
            parcel.writeInt(0)
        }

        parcel.writeString(title)

        thankYouFlg?.let { obj ->
            parcel.writeInt(1)
            parcel.writeInt(if(obj) 1 else 0)
        } ?: let {
            parcel.writeInt(0)
        }

        parcel.writeString(content)
        parcel.writeString(contentType)
        parcel.writeString(url)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            // Each branch reads the marker first and then the value only when the marker is
            // non-zero; the order mirrors writeToParcel exactly.
            return Message(
                    receivedDateTime = parcel.readString(),
                    registeredDateTime = parcel.readString(),

                    index = if(parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },

                    messageId = if(parcel.readInt() != 0) {
                        parcel.readInt()
                    }else {
                        null
                    },

                    pointFlg = if(parcel.readInt() != 0) {
                        parcel.readInt() != 0
                    } else {
                        null
                    },

                    title = parcel.readString(),

                    thankYouFlg = if(parcel.readInt() != 0) {
                        parcel.readInt() != 0

                    } else {
                        null
                    },

                    content = parcel.readString(),
                    contentType = parcel.readString(),
                    url = parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * interface expects.
         */
        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
