/*
 * Carries the profile top screen's user data and flattens it into a Parcel so it can travel
 * between Android components. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order. Each nullable Int and the nested UseServiceInfoList is preceded by a 1/0
 * presence flag, while Strings rely on writeString's own null handling.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * プロフィールTOP画面用
 */
data class ProfileHomeResult(
    val age: Int? = null,
    val birthday: String? = null,
    val hashId: String? = null,
    val prefName: String? = null,
    val sex: String? = null,
    val useServiceInfoList: UseServiceInfoList? = null,

    val zipCode: String? = null,
    val sns: String? = null,
    val contact_lens_member: Int? = 0,
    val used_store: Int? = 0
) : Parcelable {

    /**
     * Reads fields back in writeToParcel's order. A presence flag of 0 yields null, so the 0
     * defaults of the last two fields are not applied on this path.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() != 0) source.readInt() else null,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() != 0) parcelableCreator<UseServiceInfoList>().createFromParcel(source) else null,
        source.readString(),
        source.readString(),
        if (source.readInt() != 0) source.readInt() else null,
        if (source.readInt() != 0) source.readInt() else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // For age = 30 this writes 1 then 30. For null it writes only 0, and the constructor then
        // skips the value read, which keeps later fields aligned.
        age?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        writeString(birthday)
        writeString(hashId)
        writeString(prefName)
        writeString(sex)
        useServiceInfoList?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        writeString(zipCode)
        writeString(sns)
        contact_lens_member?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        used_store?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileHomeResult> =
            object : Parcelable.Creator<ProfileHomeResult> {
                override fun createFromParcel(source: Parcel): ProfileHomeResult =
                    ProfileHomeResult(source)

                override fun newArray(size: Int): Array<ProfileHomeResult?> =
                    arrayOfNulls(size)
            }
    }
}
