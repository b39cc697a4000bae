/*
 * Holds the title and the optional contents of the SNS notes, and writes both to a Parcel as
 * strings, title first.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

/**
 * SNS注意事項の入力部品引数
 * @param title タイトル
 * @param contents 内容
 */
data class SnsNotesArgs(
    val title: String,
    val contents: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SnsNotesArgs> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(contents)
    }

    class ParcelCreator : Parcelable.Creator<SnsNotesArgs> {
        override fun createFromParcel(src: Parcel): SnsNotesArgs {
            // title is read with !! because it is non-null in this type. contents may come back as
            // null, which matches what writeToParcel allows.
            val introverted = SnsNotesArgs(
                src.readString()!!,
                src.readString()
            )
            return introverted
        }

        override fun newArray(size: Int): Array<SnsNotesArgs?> {
            return arrayOfNulls(size)
        }
    }
}
