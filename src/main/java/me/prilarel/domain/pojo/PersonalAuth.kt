/*
 * Bundles an optional member part and an optional note part into one Parcelable. Each part is
 * written after a 1/0 flag, using that part's own writeToParcel. The private constructor reads
 * each flag and, when it is nonzero, hands the parcel to that type's creator, in the same
 * member-then-note order.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PersonalAuth(
    val member : MemberPersonalAuth? = null,
    val note: Note? = null
) : Parcelable {
  // Each nested object is preceded by a presence flag (1 = object follows, 0 = null)
  private constructor(parcel: Parcel) : this(
      parcel.readInt().takeIf { it != 0 }?.let { MemberPersonalAuth.CREATOR.createFromParcel(parcel) },
      parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Note>().createFromParcel(parcel) })

  override fun writeToParcel(parcel: Parcel, flags: Int) {

    member?.let {
    parcel.writeInt(1)
    // Nested writes always pass 0 as flags rather than forwarding the flags this method received.
    it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)

    note?.let {
    parcel.writeInt(1)
    it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PersonalAuth> {
    override fun createFromParcel(parcel: Parcel): PersonalAuth {
      return PersonalAuth(parcel)
    }

    override fun newArray(size: Int): Array<PersonalAuth?> {
      return arrayOfNulls(size)
    }
  }
}
