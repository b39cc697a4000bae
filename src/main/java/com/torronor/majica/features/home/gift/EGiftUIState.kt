/*
 * Bundles the gift screen's loading, error, status and text fields with optional note and alert
 * states into one Parcelable value. writeToParcel and createFromParcel walk the fields in
 * declaration order and hand off to the nested types' own writers and creators, so the layouts of
 * all three classes must stay in step. EMPTY gives a blank starting value.
 */
package com.torronor.majica.features.home.gift

import android.os.Parcel
import android.os.Parcelable

data class EGiftUIState(
    val isLoading: Boolean,
    val isError: Boolean,
    val errorPopupCode: Int,
    val screenStatus: Int,
    val screenTitle: String?,
    val screenDescription: String?,
    val screenErrorDescription: String?,
    val notes: EGiftNoteUiState?,
    val alertNotes: EGiftErrorUIState?
) : android.os.Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as the ints 1 or 0, and the reader treats any non-zero value as
        // true.
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(if (isError) 1 else 0)
        parcel.writeInt(errorPopupCode)
        parcel.writeInt(screenStatus)
        parcel.writeString(screenTitle)
        parcel.writeString(screenDescription)
        parcel.writeString(screenErrorDescription)
        // Each nested state is preceded by a presence flag, so it is written as 1 followed by its
        // fields, or just 0 when it is null, because no class name is written.
        notes?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        alertNotes?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EGiftUIState> {
        override fun createFromParcel(parcel: Parcel): EGiftUIState {
            return EGiftUIState(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().run {
                    if (this == 0) null
                    else EGiftNoteUiState.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().run {
                    if (this != 0) EGiftErrorUIState.CREATOR.createFromParcel(parcel)
                    else null
                }
            )
        }

        override fun newArray(size: Int): Array<EGiftUIState?> {
            return arrayOfNulls(size)
        }

        @JvmField
        val EMPTY = EGiftUIState(false, false, errorPopupCode = -1, screenStatus = 0, screenTitle = null, screenDescription = null, screenErrorDescription = null, notes = null, alertNotes = null)
    }
}
