/*
 * Models every row the store list can show as a sealed set of Parcelable types, so a whole list
 * can be written into a Parcel and read back. Each subtype writes its fields by hand in
 * writeToParcel and reads them back in the same order in its CREATOR, so the two sides must change
 * together. Item and MyStore carry the same store fields in the same format, Title and
 * MyStoreTitle wrap one int, and LoadMore is a single shared instance. Hand-written equals and
 * hashCode give the value equality that the adapter's diff relies on.
 */
package com.torronor.majica.features.storesearch.changestore

import android.os.Parcel
import android.os.Parcelable

sealed class StoreUi : Parcelable {
    /**
     * A store row in the general list; MyStore has identical fields and encoding but is a distinct
     * type, so an Item never equals a MyStore.
     */
    class Item(
        val storeId: Int,
        val businessGroupId: Int?,
        val businessCategory: Int,
        val name: String,
        val iconPathM: String?,
        val isUseImageLocal: Boolean
    ) : StoreUi(), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(storeId)
                // A nullable Int is stored as a presence flag followed by the value:
                // businessGroupId 7 writes 1 then 7, while null writes only 0, so the reader
                // consumes a second int only when the flag is non-zero.
                if (businessGroupId != null) {
                    writeInt(1)
                    writeInt(businessGroupId)
                } else {
                    writeInt(0)
                }
                writeInt(businessCategory)
                // name is non-null here, and writeString keeps a null iconPathM, which readString
                // returns as null.
                writeString(name)
                writeString(iconPathM)
                // The Boolean goes out as 1 or 0; the reader treats any non-zero value as true.
                writeInt(if (isUseImageLocal) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                // Named arguments are evaluated in the order written, which matches the write
                // order above, so reordering them would read fields from the wrong slots; the
                // String cast on name throws if the parcel yields null there.
                override fun createFromParcel(parcel: Parcel) = Item(
                    storeId = parcel.readInt(),
                    businessGroupId = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    businessCategory = parcel.readInt(),
                    name = parcel.readString() as String,
                    iconPathM = parcel.readString(),
                    isUseImageLocal = when (parcel.readInt()) {
                        0 -> false
                        else -> true
                    }
                )

                override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "Item(storeId=$storeId, " +
                    "businessGroupId=$businessGroupId, " +
                    "businessCategory=$businessCategory, " +
                    "name=$name, " +
                    "iconPathM=$iconPathM, " +
                    "isUseImageLocal=$isUseImageLocal)"
        }

        /**
         * Compares all six fields, so two Items for the same store are unequal if only iconPathM
         * changed, for example.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false
            if (storeId != other.storeId) return false
            if (businessGroupId != other.businessGroupId) return false
            if (businessCategory != other.businessCategory) return false
            if (name != other.name) return false
            if (iconPathM != other.iconPathM) return false
            if (isUseImageLocal != other.isUseImageLocal) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the same six fields that equals checks, multiplying by 31 at each step,
            // with nulls adding 0 and the Boolean 1 or 0, so equal Items always hash alike.
            var result = storeId.hashCode()
            result = 31 * result + (businessGroupId?.hashCode() ?: 0)
            result = 31 * result + businessCategory.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (iconPathM?.hashCode() ?: 0)
            result = 31 * result + (if (isUseImageLocal) 1 else 0)
            return result
        }
    }

    /**
     * A section header holding a string resource id; equals accepts only another Title, so a Title
     * and a MyStoreTitle with the same textId are unequal.
     */
    class Title(val textId: Int) : StoreUi(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(textId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Title> {
                override fun createFromParcel(parcel: Parcel): Title = Title(
                    textId = parcel.readInt()
                )

                override fun newArray(size: Int): Array<Title?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "Title(textId=$textId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Title) return false
            if (textId != other.textId) return false
            return true
        }

        override fun hashCode(): Int {
            return textId.hashCode()
        }
    }

    /**
     * Same one-int layout as Title but a separate type, so the adapter gives it its own view type
     * and holder.
     */
    class MyStoreTitle(val textId: Int) : StoreUi(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(textId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MyStoreTitle> {
                override fun createFromParcel(parcel: Parcel): MyStoreTitle = MyStoreTitle(
                    textId = parcel.readInt()
                )

                override fun newArray(size: Int): Array<MyStoreTitle?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "MyStoreTitle(textId=$textId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MyStoreTitle) return false
            if (textId != other.textId) return false
            return true
        }

        override fun hashCode(): Int {
            return textId.hashCode()
        }
    }

    /**
     * The private constructor leaves instance as the only LoadMore, and with no equals override,
     * equality is identity; this holds only because every path, parcelling included, hands back
     * that one object.
     */
    class LoadMore private constructor() : StoreUi(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a placeholder int that createFromParcel reads and discards, keeping the read
            // position in step with the write.
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val instance = LoadMore()

            @JvmField
            val CREATOR = object : Parcelable.Creator<LoadMore> {
                override fun createFromParcel(parcel: Parcel): LoadMore {
                    parcel.readInt()
                    // Returns the shared instance rather than a new object, so a LoadMore restored
                    // from a Parcel still equals the one in a live list.
                    return instance
                }

                override fun newArray(size: Int): Array<LoadMore?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The user's own store row; its fields, parcel format, equals and hashCode mirror Item field
     * for field.
     */
    class MyStore(
        val storeId: Int,
        val businessGroupId: Int?,
        val businessCategory: Int,
        val name: String,
        val iconPathM: String?,
        val isUseImageLocal: Boolean
    ) : StoreUi(), Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Same encoding as Item: storeId, flag-prefixed businessGroupId, category, name, icon path
         * and a 1/0 flag, in that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(storeId)
                if (businessGroupId != null) {
                    writeInt(1)
                    writeInt(businessGroupId)
                } else {
                    writeInt(0)
                }
                writeInt(businessCategory)
                writeString(name)
                writeString(iconPathM)
                writeInt(if (isUseImageLocal) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MyStore> {
                // Reads in write order; a non-zero group flag pulls one more int, and any non-zero
                // final int means true.
                override fun createFromParcel(parcel: Parcel) = MyStore(
                    storeId = parcel.readInt(),
                    businessGroupId = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    businessCategory = parcel.readInt(),
                    name = parcel.readString() as String,
                    iconPathM = parcel.readString(),
                    isUseImageLocal = when (parcel.readInt()) {
                        0 -> false
                        else -> true
                    }
                )

                override fun newArray(size: Int): Array<MyStore?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "MyStore(storeId=$storeId, " +
                    "businessGroupId=$businessGroupId, " +
                    "businessCategory=$businessCategory, " +
                    "name=$name, " +
                    "iconPathM=$iconPathM, " +
                    "isUseImageLocal=$isUseImageLocal)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MyStore) return false
            if (storeId != other.storeId) return false
            if (businessGroupId != other.businessGroupId) return false
            if (businessCategory != other.businessCategory) return false
            if (name != other.name) return false
            if (iconPathM != other.iconPathM) return false
            if (isUseImageLocal != other.isUseImageLocal) return false
            return true
        }

        override fun hashCode(): Int {
            var result = storeId.hashCode()
            result = 31 * result + (businessGroupId?.hashCode() ?: 0)
            result = 31 * result + businessCategory.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (iconPathM?.hashCode() ?: 0)
            result = 31 * result + (if (isUseImageLocal) 1 else 0)
            return result
        }
    }
}
