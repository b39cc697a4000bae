/*
 * Bundles the SNS screen settings: one banner, two SocialInfoArgs for twitter and instagram, the
 * notes, and an optional list of SnsInfoArgs. writeToParcel hands each part to its own
 * writeToParcel in a fixed order. createFromParcel calls the matching CREATORs in that same order,
 * so reordering either side shifts every later read.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

/**
 * SNS入力部品引数
 * @param banner バナー
 * @param twitter ツイッター
 * @param instagram インスタグラム
 * @param notes 注意事項
 * @param snsinfo sns情報引数
 */
data class SnsArgs(
    val banner: SnsBannerArgs,
    val twitter: SocialInfoArgs,
    val instagram: SocialInfoArgs,
    val notes: SnsNotesArgs,
    val snsinfo: List<SnsInfoArgs>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            banner.writeToParcel(this, flags)
            twitter.writeToParcel(this, flags)
            instagram.writeToParcel(this, flags)
            notes.writeToParcel(this, flags)
            // null の場合は 0、値がある場合は 1 と件数の後に各要素を書き込む
            if (snsinfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Null and empty stay distinct here. Null writes 0, an empty list writes 1, 0, and
                // two items write 1, 2 followed by both items.
                writeInt(snsinfo.size)
                for (info in snsinfo) {
                    info.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SnsArgs> = ParcelCreatorAfterWriteSize()
    }

    class ParcelCreatorAfterWriteSize : Parcelable.Creator<SnsArgs> {
        override fun createFromParcel(src: Parcel): SnsArgs {
            // The same SocialInfoArgs creator is used twice. The first read is twitter and the
            // second is instagram, matching the write order.
            val banner = SnsBannerArgs.CREATOR.createFromParcel(src)
            val socialInfoCreator = SocialInfoArgs.CREATOR
            val twitter = socialInfoCreator.createFromParcel(src)
            val instagram = socialInfoCreator.createFromParcel(src)
            val notes = SnsNotesArgs.CREATOR.createFromParcel(src)
            val list: ArrayList<SnsInfoArgs>?
            if (src.readInt() == 0) {
                list = null
            } else {
                val size = src.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(SnsInfoArgs.CREATOR.createFromParcel(src))
                    i++
                }
            }

            val introverted = SnsArgs(
                banner,
                twitter,
                instagram,
                notes,
                list
            )
            return introverted
        }

        override fun newArray(size: Int): Array<SnsArgs?> {
            return arrayOfNulls(size)
        }
    }
}
