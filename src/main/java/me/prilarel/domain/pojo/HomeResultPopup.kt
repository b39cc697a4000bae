/*
 * Holds an optional result code, title and message and parcels them. The code goes as a 1/0
 * presence flag plus its value, and the title and message follow as strings. The Creator reads
 * them back in that same order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class HomeResultPopup(
    val code        : Int? = null,      // 成功かエラーかどうか
    val title       : String? = null,   // ポップアップタイトルの文字列
    val message     : String? = null    // ポップアップ本文の文字列
) : Parcelable {

    // 保存する順番
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // A code of 0 writes 1 then 0, so it stays distinct from null, which writes a single 0.
        if (code != null) {
            parcel.writeInt(1)
            parcel.writeInt(code)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HomeResultPopup> {

        // 復元 （保存と順番はあわしてください）
        override fun createFromParcel(parcel: Parcel): HomeResultPopup {

            // Kotlin evaluates arguments left to right, so the flag, code, title and message are
            // read in write order; the second readInt runs only when the flag is non-zero.
            return HomeResultPopup(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HomeResultPopup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeResultPopup> = Creator()
    }
}
