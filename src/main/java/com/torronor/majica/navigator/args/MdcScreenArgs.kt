/*
 * Holds the text, link list and notice for one screen and writes them into a Parcel field by
 * field. The link list is written as a presence flag, a size and then each MemberAuthLinkArgs in
 * turn. The creator rebuilds it by reading that size and calling MemberAuthLinkArgs.CREATOR that
 * many times, so both sides must keep the same layout.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class MdcScreenArgs(
    val title: String? = null,
    val description: String? = null,
    val link: List<MemberAuthLinkArgs>? = null,
    val notice: MemberAuthNoticeArgs? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        // A null list writes only 0, while an empty list writes 1 then 0, so the two come back
        // from the round trip as different values.
        if (link == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(link.size)
            for (memberAuthLinkArgs in link) {
                memberAuthLinkArgs.writeToParcel(dest, flags)
            }
        }
        if (notice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            notice.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MdcScreenArgs> = MdcScreenArgsCreator()
    }

    class MdcScreenArgsCreator :
        Parcelable.Creator<MdcScreenArgs> {
        override fun createFromParcel(source: Parcel): MdcScreenArgs {
            val title = source.readString()
            val description = source.readString()
            var arrayList: ArrayList<MemberAuthLinkArgs>?
            arrayList = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                val memberAuthLinkArgs = ArrayList<MemberAuthLinkArgs>(size)
                var i2 = 0
                // The loop stops when i2 reaches size; with size 3 it reads three link records and
                // then leaves the Parcel positioned at the notice flag.
                do {
                    if (i2 == size) {
                        break
                    }
                    memberAuthLinkArgs.add(MemberAuthLinkArgs.CREATOR.createFromParcel(source))
                    i2++
                } while (true)
                memberAuthLinkArgs
            }
            val notice = if (source.readInt() == 0) {
                null
            } else {
                MemberAuthNoticeArgs.CREATOR.createFromParcel(source)
            }
            return MdcScreenArgs(
                title = title,
                description = description,
                link = arrayList,
                notice = notice
            )
        }

        override fun newArray(size: Int): Array<MdcScreenArgs?> {
            return arrayOfNulls(size)
        }
    }
}
