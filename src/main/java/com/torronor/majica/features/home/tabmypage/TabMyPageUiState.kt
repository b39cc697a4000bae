/*
 * Holds the my-page tab's screen state and lets it be saved into and rebuilt from a Parcel. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, so changing
 * one side means changing the other.
 */
package com.torronor.majica.features.home.tabmypage

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.navigator.args.MyPageMenuArgs

data class TabMyPageUiState(
    val isLoading: Boolean,
    val listMyPageUiItem: List<MyPageUiItem>?,
    val cardNRank: MyPageUiItem.CardNRank?,
    val myPageMenuArgs: MyPageMenuArgs?,
    val pathOrLinkSelected: String?,
    val isShowMajicaPin: Boolean
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        // A 0 marker means null; otherwise the size follows, then each item.
        if (parcel.readInt() == 0) {
            null
        } else {
            List(parcel.readInt()) {
                parcel.readParcelable<MyPageUiItem>(TabMyPageUiState::class.java.classLoader)
            }
        },
        if (parcel.readInt() != 0) MyPageUiItem.CardNRank.CREATOR.createFromParcel(parcel) else null,
        parcel.readParcelable(TabMyPageUiState::class.java.classLoader),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as ints, and reading treats any nonzero value as true.
        parcel.writeInt(if (isLoading) 1 else 0)
        if (listMyPageUiItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(listMyPageUiItem.size)
            for (item in listMyPageUiItem) {
                parcel.writeParcelable(item, flags)
            }
        }
        if (cardNRank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardNRank.writeToParcel(parcel, flags)
        }
        // writeParcelable records null by itself, so no marker is written here.
        parcel.writeParcelable(myPageMenuArgs, flags)
        parcel.writeString(pathOrLinkSelected)
        parcel.writeInt(if (isShowMajicaPin) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TabMyPageUiState> {
            override fun createFromParcel(source: Parcel): TabMyPageUiState {
                return TabMyPageUiState(source)
            }

            override fun newArray(size: Int): Array<TabMyPageUiState?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Starting state: not loading, no content, PIN hidden.
         */
        @JvmField
        val EMPTY = TabMyPageUiState(false, null, null, null, null, false)
    }
}
