/*
 * Holds fourteen optional fields (a count, a message list, two date strings and several nested
 * objects) and writes them to an Android Parcel in one fixed order. The nested Creator rebuilds an
 * instance by reading that same sequence back. Each nullable field other than the two strings is
 * preceded by an int flag so that null can be told apart from a value. The static CREATOR field is
 * where Android's parcel code finds the Creator.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to null, so any subset can be set; equals and hashCode compare all fourteen
 * fields, including the messages list by content.
 */
data class HomePopup(
    val messageCount : Int? = null,                         // 通知メッセージ数
    val goodValue : GoodValue? = null,                      // 人気度情報
    val note : PopupNote? = null,                           // 連絡情報
    val messages : List<Message>? = null,                   // メッセージ情報
    val referenceDateTimeGV : String? = null,               // 日付
    val referenceDateTimeMSG : String? = null,              // 日付
    val config : Config? = null,                            // コンフィグ情報
    val recommendTop : Recommend? = null,                   // 目玉商品
    val recommend : Recommend? = null,                      // 注目商品
    val recommend2 : Recommend? = null,                     // 当日購入
    val recommendPopup : Recommend? = null,                 // ワンポイントアドバイス
    val notice : Recommend? = null,                         // NOTICE
    val checkInPopup : CheckInPopup? = null,                // チェックイン結果ポップアップ
    val notifyShopPopup : NotifyShopPopup? = null           // 来店通知登録結果ポップアップ
) : Parcelable {

    /**
     * Writes the fields in declaration order. Each non-string field first gets an int flag: null
     * writes only 0, while a value writes 1 followed by the value. For example, messageCount = 5
     * writes 1 then 5. The flags argument is not used, and nested objects are always given 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (messageCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(messageCount)
        } else {
            parcel.writeInt(0)
        }
        if (goodValue != null) {
            parcel.writeInt(1)
            // The nested object writes its own fields inline at this point, so its layout must
            // match what GoodValue.CREATOR reads; any mismatch shifts every later field out of
            // place.
            goodValue.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (note!= null) {
            parcel.writeInt(1)
            note.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // A list of two messages writes 1, 2 and then both messages. An empty list writes 1 then 0
        // and comes back as an empty ArrayList, not null.
        if (messages != null) {
            parcel.writeInt(1)
            parcel.writeInt(messages.size)
            for (message in messages) {
                message.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // No presence flag here: writeString records null itself, and readString returns it.
        parcel.writeString(referenceDateTimeGV)
        parcel.writeString(referenceDateTimeMSG)
        if (config != null) {
            parcel.writeInt(1)
            config.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (recommendTop != null) {
            parcel.writeInt(1)
            recommendTop.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (recommend != null) {
            parcel.writeInt(1)
            recommend.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (recommend2 != null) {
            parcel.writeInt(1)
            recommend2.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (recommendPopup != null) {
            parcel.writeInt(1)
            recommendPopup.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (notice != null) {
            parcel.writeInt(1)
            notice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (checkInPopup != null) {
            parcel.writeInt(1)
            checkInPopup.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (notifyShopPopup != null) {
            parcel.writeInt(1)
            notifyShopPopup.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0, so the parcel reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds a HomePopup by reading the parcel in exactly the order writeToParcel wrote it.
     */
    class Creator : Parcelable.Creator<HomePopup> {
        override fun createFromParcel(parcel: Parcel): HomePopup {
            var messageCount : Int? = null
            var goodValue : GoodValue? = null
            var note : PopupNote? = null
            var messages : ArrayList<Message>? = null
            var referenceDateTimeGV : String? = null
            var referenceDateTimeMSG : String? = null
            var config : Config? = null
            var recommendTop : Recommend? = null
            var recommend : Recommend? = null
            var recommend2 : Recommend? = null
            var recommendPopup : Recommend? = null
            var notice : Recommend? = null
            var checkInPopup : CheckInPopup? = null
            var notifyShopPopup : NotifyShopPopup? = null

            // Each readInt consumes a presence flag, and the value is read only when the flag is
            // non-zero; otherwise the field stays null. Adding, removing or reordering a field
            // needs the same change in writeToParcel.
            if (parcel.readInt() != 0) {
                messageCount = parcel.readInt()
            }
            if (parcel.readInt() != 0) {
                goodValue = GoodValue.CREATOR.createFromParcel(parcel)
            }
            if (parcel.readInt() != 0) {
                note = PopupNote.CREATOR.createFromParcel(parcel)
            }
            if (parcel.readInt() != 0) {
                messages = ArrayList()
                // The range end is evaluated once before the loop starts, so the count is consumed
                // exactly once and then that many messages are read.
                for (i in 0..<parcel.readInt()) {
                    messages.add(Message.CREATOR.createFromParcel(parcel))
                }
            }
            referenceDateTimeGV = parcel.readString()
            referenceDateTimeMSG = parcel.readString()
            if (parcel.readInt() != 0) {
                config = Config.CREATOR.createFromParcel(parcel)
            }
            if (parcel.readInt() != 0) {
                recommendTop = Recommend.CREATOR.createFromParcel(parcel)
            }
            if (parcel.readInt() != 0) {
                recommend = Recommend.CREATOR.createFromParcel(parcel)
            }
            if (parcel.readInt() != 0) {
                recommend2 = Recommend.CREATOR.createFromParcel(parcel)
            }
            if (parcel.readInt() != 0) {
                recommendPopup = Recommend.CREATOR.createFromParcel(parcel)
            }
            if (parcel.readInt() != 0) {
                notice = Recommend.CREATOR.createFromParcel(parcel)
            }
            if (parcel.readInt() != 0) {
                checkInPopup = CheckInPopup.CREATOR.createFromParcel(parcel)
            }
            if (parcel.readInt() != 0) {
                notifyShopPopup = NotifyShopPopup.CREATOR.createFromParcel(parcel)
            }
            // The arguments are passed by position, so they must stay in the constructor's
            // declaration order.
            return HomePopup(
                messageCount,
                goodValue,
                note,
                messages,
                referenceDateTimeGV,
                referenceDateTimeMSG,
                config,
                recommendTop,
                recommend,
                recommend2,
                recommendPopup,
                notice,
                checkInPopup,
                notifyShopPopup
            )
        }
        /**
         * Returns an array of the given size with every slot null, as Parcelable.Creator requires
         * for typed arrays.
         */
        override fun newArray(size: Int): Array<HomePopup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomePopup> = Creator()
    }

}
