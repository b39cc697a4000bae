/*
 * Holds a store's ids, names, icon paths and flag values, and flattens them into a Parcel by hand.
 * Nullable Ints and Booleans go out as a presence flag plus a value, and Strings go out directly.
 * Creator reads them back in the identical order, so adding, removing or reordering a field on one
 * side without the other misaligns every value that follows. isMyStore, isSelected and
 * couponStatus are vars, so the parceled copy reflects whatever they hold when writeToParcel runs.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class CouponInfoStore(
    val index: Int? = null,
    val groupId: Int? = null,
    val storeId: Int? = null,
    val serialStoreId: Int? = null,
    val name: String? = null,
    val shortName: String? = null,
    val businessCategory: Int? = null,
    val favoriteFlg: Boolean? = null,
    val useLocalImage: Boolean? = null,
    val iconPathM: String? = null,
    val iconPathH: String? = null,
    var isMyStore: Boolean? = null,
    var isSelected: Boolean? = false,
    var couponStatus: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            index?.let {
                writeInt(1)
                writeInt(it)
            }
            ?: writeInt(0)

            groupId?.let {
                writeInt(1)
                writeInt(it)
            }
            ?: writeInt(0)

            storeId?.let {
                writeInt(1)
                writeInt(it)
            }
            ?: writeInt(0)

            serialStoreId?.let {
                writeInt(1)
                writeInt(it)
            }
            ?: writeInt(0)

            // Strings carry no presence flag because Parcel.writeString records null itself, and
            // readString returns it as null.
            writeString(name)

            writeString(shortName)

            businessCategory?.let {
                writeInt(1)
                writeInt(it)
            }
            ?:writeInt(0)

            // Booleans use two ints when present: null writes 0, false writes 1 then 0, and true
            // writes 1 then 1, so null stays distinct from false.
            favoriteFlg?.let {
                writeInt(1)
                writeInt(if(it) 1 else 0)
            }
            ?:writeInt(0)

            useLocalImage?.let {
                writeInt(1)
                writeInt(if(it) 1 else 0)
            }
            ?:writeInt(0)

            writeString(iconPathM)

            writeString(iconPathH)

            isMyStore?.let {
                writeInt(1)
                writeInt(if(it) 1 else 0)
            }
            ?:writeInt(0)

            // isSelected defaults to false rather than null, so a store built without it parcels
            // as 1, 0 instead of a lone 0.
            isSelected?.let {
                writeInt(1)
                writeInt(if(it) 1 else 0)
            }
            ?:writeInt(0)

            couponStatus?.let {
                writeInt(1)
                writeInt(it)
            }
            ?:writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<CouponInfoStore> {
        override fun createFromParcel(parcel: Parcel): CouponInfoStore {
            // Each takeIf reads a flag and, if it is nonzero, the next int. The Boolean slots turn
            // that int into true for any nonzero value. Arguments are positional and follow the
            // constructor order.
            return CouponInfoStore(
                parcel.readInt().takeIf { it!=0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it!=0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it!=0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it!=0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it!=0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it!=0 }?.let { parcel.readInt()!=0 },
                parcel.readInt().takeIf { it!=0 }?.let { parcel.readInt()!=0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it!=0 }?.let { parcel.readInt()!=0 },
                parcel.readInt().takeIf { it!=0 }?.let { parcel.readInt()!=0 },
                parcel.readInt().takeIf { it!=0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<CouponInfoStore?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CouponInfoStore> = Creator()
    }
}
