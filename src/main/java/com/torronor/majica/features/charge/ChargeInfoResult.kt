/*
 * Carries charge amounts, balance, a card Uri, a registration flag and optional selection and
 * over-limit details across a Parcel. writeToParcel and ChargeInfoResultCreator.createFromParcel
 * handle the fields by position in one fixed order. A 0/1 int comes before every nullable element
 * or nested object, so a change on one side must be mirrored on the other. EMPTY gives a zero and
 * null default.
 */
package com.torronor.majica.features.charge

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ChargeInfoResult(
  @JvmField val totalAmount: Int,
  @JvmField val chargeAmounts: List<Int?>,
  @JvmField val balance: Int,
  @JvmField val cardUri: Uri?,
  @JvmField val isRegistered: Boolean,
  @JvmField val initialBalance: Int,

  @JvmField val selectionUscCard: SelectionUi?,
  @JvmField val selectionChargeMachine: SelectionUi?,
  @JvmField val creditSelection: SelectionUi?,

  @JvmField val overMoney: OverMoney?,
) : Parcelable {

  public override fun describeContents(): Int {
    return 0
  }

  /**
   * The order of fields here is the wire format. For example, chargeAmounts [100, null] is written
   * as 2, 1, 100, 0, and the reader rebuilds the same two-element list from those four ints.
   */
  public override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(totalAmount)
    // Each amount is written with a 0/1 presence marker
    out.writeInt(chargeAmounts.size)
    for (amount in chargeAmounts) {
      if (amount == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        out.writeInt(amount)
      }
    }
    out.writeInt(balance)
    // The Uri is written as a Parcelable, and null is handled by Parcel itself. The reader loads
    // it with this class's class loader.
    out.writeParcelable(cardUri, flags)
    out.writeInt(if (isRegistered) 1 else 0)
    out.writeInt(initialBalance)

    // Each nullable property is copied to a local so it smart-casts to non-null for writeToParcel.
    // The nested object's own fields follow its 1 flag directly in the parcel.
    val selectionUscCard = selectionUscCard
    if (selectionUscCard == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      selectionUscCard.writeToParcel(out, flags)
    }

    val selectionChargeMachine = selectionChargeMachine
    if (selectionChargeMachine == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      selectionChargeMachine.writeToParcel(out, flags)
    }

    val creditSelection = creditSelection
    if (creditSelection == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      creditSelection.writeToParcel(out, flags)
    }

    val overMoney = overMoney
    if (overMoney == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      overMoney.writeToParcel(out, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ChargeInfoResult> = ChargeInfoResultCreator()

    val EMPTY: ChargeInfoResult = ChargeInfoResult(0, emptyList(), 0, null, false, 0, null, null, null, null)
  }

  class ChargeInfoResultCreator : Parcelable.Creator<ChargeInfoResult> {
    /**
     * Reads must take ints in the same order they were written. List(n) runs its lambda for each
     * index in turn, so each flag is read just before its value. A 0 flag skips that value's int.
     */
    public override fun createFromParcel(parcel: Parcel): ChargeInfoResult {
      return ChargeInfoResult(
        totalAmount = parcel.readInt(),
        chargeAmounts = List(parcel.readInt()) { if (parcel.readInt() == 0) null else parcel.readInt() },
        balance = parcel.readInt(),
        cardUri = parcel.readParcelable(ChargeInfoResult::class.java.classLoader),
        isRegistered = parcel.readInt() != 0,
        initialBalance = parcel.readInt(),

        selectionUscCard = if (parcel.readInt() == 0) null else SelectionUi.CREATOR.createFromParcel(parcel),
        selectionChargeMachine = if (parcel.readInt() == 0) null else SelectionUi.CREATOR.createFromParcel(parcel),
        creditSelection = if (parcel.readInt() == 0) null else SelectionUi.CREATOR.createFromParcel(parcel),

        overMoney = if (parcel.readInt() == 0) null else OverMoney.CREATOR.createFromParcel(parcel),
      )
    }

    public override fun newArray(size: Int): Array<ChargeInfoResult?> {
      return arrayOfNulls(size)
    }
  }
}
