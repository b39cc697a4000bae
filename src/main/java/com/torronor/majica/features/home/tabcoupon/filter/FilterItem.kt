/*
 * Models the filter list's rows as two parcelable variants: a Menu header holding only a string
 * resource id, and a SortCategorySubmenu option with title, code, selection flag and parent group
 * name. Each variant writes its fields to a Parcel in a fixed order, and its CREATOR reads them
 * back in that same order, so the two must change together. Equality and hashing compare every
 * field by value, so a rebuilt item with equal fields counts as the same and a toggled selection
 * counts as different.
 */
package com.torronor.majica.features.home.tabcoupon.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * Each variant has its own CREATOR. writeParcelable stores the class name, which readParcelable
 * uses to find that CREATOR, so the list in TelroNexUiState can hold both variants.
 */
sealed interface FilterItem : Parcelable {
    class Menu(
        @StringRes val idResString: Int
    ) : FilterItem {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Menu> = MenuCreator()
        }

        private class MenuCreator : Parcelable.Creator<Menu> {
            override fun createFromParcel(parcel: Parcel): Menu {
                return Menu(
                    idResString = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Menu?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(idResString)
        }

        override fun toString(): String {
            return "Menu(idResString=$idResString)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Menu) return false
            return this.idResString == other.idResString
        }

        override fun hashCode(): Int {
            return idResString.hashCode()
        }
    }

    class SortCategorySubmenu(
        val title: String?,
        val code: String?,
        val isSelected: Boolean,
        val parentName: String
    ) : FilterItem {
        companion object {
            /**
             * Returns a new submenu that keeps title, code and parentName and replaces only the
             * flag, leaving the original unchanged.
             */
            fun copyWithSelected(
                submenu: SortCategorySubmenu,
                isSelected: Boolean
            ): SortCategorySubmenu {
                return SortCategorySubmenu(
                    title = submenu.title,
                    code = submenu.code,
                    isSelected = isSelected,
                    parentName = submenu.parentName
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<SortCategorySubmenu> = SortCategorySubmenuCreator()
        }

        private class SortCategorySubmenuCreator : Parcelable.Creator<SortCategorySubmenu> {
            override fun createFromParcel(parcel: Parcel): SortCategorySubmenu {
                // Reads title, code, the flag as an int, then parentName, matching writeToParcel;
                // the non-null assertion holds because parentName is always written from a
                // non-null property.
                return SortCategorySubmenu(
                    title = parcel.readString(),
                    code = parcel.readString(),
                    isSelected = parcel.readInt() != 0,
                    parentName = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SortCategorySubmenu?> {
                return arrayOfNulls(size)
            }
        }

        fun copyWithSelected(isSelected: Boolean): SortCategorySubmenu = copyWithSelected(this, isSelected)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(code)
            // Stored as 1 or 0; createFromParcel treats any non-zero value as true.
            out.writeInt(if (isSelected) 1 else 0)
            out.writeString(parentName)
        }

        override fun toString(): String {
            return "SortCategorySubmenu(title=$title, code=$code, isSelected=$isSelected, parentName=$parentName)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SortCategorySubmenu) return false
            if (title != other.title) return false
            if (code != other.code) return false
            if (isSelected != other.isSelected) return false
            if (parentName != other.parentName) return false
            return true
        }

        override fun hashCode(): Int {
            // Null title or code adds 0, and the flag adds 1 or 0 before the last multiply, so two
            // submenus differing only in isSelected have hashes 31 apart.
            var result = title?.hashCode() ?: 0
            result = result * 31 + (code?.hashCode() ?: 0)
            result = result * 31 + (if (isSelected) 1 else 0)
            result = result * 31 + parentName.hashCode()
            return result
        }

    }
}
