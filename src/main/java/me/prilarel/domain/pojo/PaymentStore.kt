/*
 * Carries one store's identifiers, names, category and icon paths as a Parcelable value that can
 * be passed between Android components. writeToParcel and the private Parcel constructor must stay
 * in lockstep: strings are written directly, each nullable Int or Boolean is preceded by a 1/0
 * presence flag, and all fields go in declaration order. CREATOR hands the parcel to that
 * constructor, so adding or reordering a field means changing both sides.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class PaymentStore(
    val groupId: String? = null,
    val storeId: Int? = null,
    val serialStoreId: Int? = null,
    val name: String? = null,
    val shortName: String? = null,
    val businessCategory: Int? = null,
    val useLocalImage: Boolean? = null,
    val iconPathM: String? = null,
    val iconPathH: String? = null
) : Parcelable {

  // Each nullable number is preceded by a presence flag (1 = value follows, 0 = null)
  private constructor(parcel: Parcel) : this(
      parcel.readString(),
      if (parcel.readInt() != 0) parcel.readInt() else null,
      if (parcel.readInt() != 0) parcel.readInt() else null,
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() != 0) parcel.readInt() else null,
      if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
      parcel.readString(),
      parcel.readString()) {
  }

  /**
   * The write order here must match the constructor's reads exactly; a mismatch shifts every later
   * read onto the wrong value.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(groupId)
    storeId?.let {
    parcel.writeInt(1)
    parcel.writeInt(it)
    } ?: parcel.writeInt(0)

    serialStoreId?.let {
    parcel.writeInt(1)
    parcel.writeInt(it)
    } ?: parcel.writeInt(0)

    parcel.writeString(name)
    parcel.writeString(shortName)

    businessCategory?.let {
    parcel.writeInt(1)
    parcel.writeInt(it)
    } ?: parcel.writeInt(0)

    // For example, false writes 1 then 0, while null writes only 0; the reader turns the second
    // int back into a Boolean with != 0.
    useLocalImage?.let {
    parcel.writeInt(1)
    parcel.writeInt(if (it) 1 else 0)
    } ?: parcel.writeInt(0)

    parcel.writeString(iconPathM)
    parcel.writeString(iconPathH)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android looks up the object named CREATOR to rebuild instances, and newArray only allocates
   * empty slots.
   */
  companion object CREATOR : Parcelable.Creator<PaymentStore> {
    override fun createFromParcel(parcel: Parcel): PaymentStore {
      return PaymentStore(parcel)
    }

    override fun newArray(size: Int): Array<PaymentStore?> {
      return arrayOfNulls(size)
    }
  }
}
