/*
 * Carries one menu entry's display and routing fields and flattens them into an Android Parcel so
 * the entry can travel between components. writeToParcel emits the fields in a fixed sequence, and
 * CREATOR.createFromParcel reads them back in that same sequence, so the two must always be
 * changed together because the parcel stores no field names. Nested IconPath and MenuNoteData
 * objects are written inline by their own writeToParcel and restored by their own CREATOR.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults apply only to direct construction: index starts at 0 and notesCheck at false, while a
 * null that went through the parcel is restored as null rather than as these defaults.
 */
data class MenuItem(
        var iconPath: IconPath? = null,
        var index: Int? = 0,
        var menuId: String? = null,
        var menuName: String? = null,
        var notesCheck: Boolean? = false,
        var pathOrLink: String? = null,
        var notes: MenuNoteData? = null,
        var isSection: Boolean = false,
        var isGrid: Boolean = false,
        var isCached: Boolean = false,
        var isSubCategory: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Nullable values are preceded by a presence marker (1 = present, 0 = null)
        iconPath?.let { obj ->
            parcel.writeInt(1)
            obj.writeToParcel(parcel, 0)
        } ?: let {
            parcel.writeInt(0)
        }

        index?.let { obj ->
            parcel.writeInt(1)
            // For example, index = 5 writes the ints 1, 5, and a null index writes just 0.
            parcel.writeInt(obj)
        } ?: let {
            parcel.writeInt(0)
        }

        // writeString accepts null on its own, so string fields need no presence marker.
        parcel.writeString(menuId)
        parcel.writeString(menuName)

        notesCheck?.let { obj ->
            parcel.writeInt(1)
            // A Boolean becomes two ints: true gives 1, 1 and false gives 1, 0.
            parcel.writeInt(if(obj) 1 else 0)
        } ?: let {
            parcel.writeInt(0)
        }

        parcel.writeString(pathOrLink)

        notes?.let { obj ->
            parcel.writeInt(1)
            // The note fields follow inline, so createFromParcel must hand the parcel to
            // MenuNoteData.CREATOR right after reading this marker.
            obj.writeToParcel(parcel, 0)
        } ?: let {
            parcel.writeInt(0)
        }

        // These four are non-null, so each takes one int with no presence marker.
        parcel.writeInt(if(this.isSection) 1 else 0)
        parcel.writeInt(if(this.isGrid) 1 else 0)
        parcel.writeInt(if(this.isCached) 1 else 0)
        parcel.writeInt(if(this.isSubCategory) 1 else 0)

    }

    /**
     * Returns 0 because nothing here is a file descriptor needing special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the creator through a static field named CREATOR, which this named companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<MenuItem> {
        override fun createFromParcel(parcel: Parcel): MenuItem {
            // Every readInt consumes one int, including each presence marker, so one skipped or
            // extra read shifts all later fields.
            return MenuItem(
                    iconPath =
                        if (parcel.readInt() != 0)
                            IconPath.CREATOR.createFromParcel(parcel)
                        else
                            null,

                    index =
                        if (parcel.readInt() != 0)
                            parcel.readInt()
                        else
                            null,

                    menuId =
                        parcel.readString(),

                    menuName =
                        parcel.readString(),

                    notesCheck =
                        if (parcel.readInt() != 0)
                            parcel.readInt() != 0
                        else
                            null,

                    pathOrLink =
                        parcel.readString(),

                    notes =
                        if (parcel.readInt() != 0)
                            MenuNoteData.CREATOR.createFromParcel(parcel)
                        else
                            null,

                    isSection =
                        parcel.readInt() != 0,

                    isGrid =
                        parcel.readInt() != 0,

                    isCached =
                        parcel.readInt() != 0,

                    isSubCategory =
                        parcel.readInt() != 0
            )

        }

        override fun newArray(size: Int): Array<MenuItem?> {
            return arrayOfNulls(size)
        }
    }
}
