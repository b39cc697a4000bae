/*
 * Holds the SNS banner settings and writes them to a Parcel as one int for displayFlg followed by
 * five strings. ParcelCreator reads them back in the same order.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

/**
 * SNSバナー設定
 * @param displayFlg 表示フラグ
 * @param type 種別
 * @param url URL
 * @param message メッセージ
 * @param thumbnailUrl サムネイル
 * @param analyticsTag 分析タグ
 */
data class SnsBannerArgs(
    val displayFlg: Boolean,
    val type: String,
    val url: String,
    val message: String,
    val thumbnailUrl: String,
    val analyticsTag: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SnsBannerArgs> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // displayFlg is stored as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (displayFlg) 1 else 0)
            writeString(type)
            writeString(url)
            writeString(message)
            writeString(thumbnailUrl)
            writeString(analyticsTag)
        }
    }

    class ParcelCreator : Parcelable.Creator<SnsBannerArgs> {
        override fun createFromParcel(src: Parcel): SnsBannerArgs {
            // Every string in this type is non-null, so each one is read with !!. A null at any of
            // these positions throws NullPointerException.
            val introverted = SnsBannerArgs(
                src.readInt() != 0,
                src.readString()!!,
                src.readString()!!,
                src.readString()!!,
                src.readString()!!,
                src.readString()!!
            )
            return introverted
        }

        override fun newArray(size: Int): Array<SnsBannerArgs?> {
            return arrayOfNulls(size)
        }
    }
}
