/*
 * Holds one store's display data and copies it into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. The nullable group id goes
 * out as a presence int followed by its value, and each boolean goes out as a 1 or 0 int.
 * withSelected builds a copy that differs only in the selection flag.
 */
package com.torronor.majica.features.home.store.changestore

import android.os.Parcel
import android.os.Parcelable

data class StoreUi(
    val storeId: Int,
    val businessGroupId: Int?,
    val businessCategory: Int,
    val name: String,
    val iconPathM: String?,
    val isUseImageLocal: Boolean,
    val isItemLoadMore: Boolean,
    val isSelected: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreUi> = object : Parcelable.Creator<StoreUi> {
            override fun createFromParcel(parcel: Parcel): StoreUi {
                // Constructor arguments are evaluated left to right, so reads happen in write
                // order. The presence flag decides whether a second int is read: written ints 7,
                // 1, 42 give storeId 7 and group 42, while 7, 0 give a null group and the next int
                // becomes businessCategory.
                return StoreUi(
                    parcel.readInt(),
                    // A leading 0 marks a missing group id
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<StoreUi?> = arrayOfNulls(size)
        }

        /**
         * Gives the same result as copy(isSelected = isSelected): every other field is carried
         * over unchanged.
         */
        fun withSelected(ui: StoreUi, isSelected: Boolean): StoreUi {
            return StoreUi(
                storeId = ui.storeId,
                businessGroupId = ui.businessGroupId,
                businessCategory = ui.businessCategory,
                name = ui.name,
                iconPathM = ui.iconPathM,
                isUseImageLocal = ui.isUseImageLocal,
                isItemLoadMore = ui.isItemLoadMore,
                isSelected = isSelected,
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(this@StoreUi.storeId)
            // Reading the property into a local val lets the null check smart-cast it to Int.
            val groupId = this@StoreUi.businessGroupId
            if (groupId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(groupId)
            }
            writeInt(this@StoreUi.businessCategory)
            writeString(this@StoreUi.name)
            writeString(this@StoreUi.iconPathM)
            // Booleans are written as 1 or 0 and read back as "not equal to 0", so any nonzero
            // value reads as true.
            writeInt((if (this@StoreUi.isUseImageLocal) 1 else 0))
            writeInt((if (this@StoreUi.isItemLoadMore) 1 else 0))
            writeInt((if (this@StoreUi.isSelected) 1 else 0))
        }
    }
}
