/*
 * Pairs a loading flag with an optional NoteIntroDetailUI for the member contact screen and writes
 * both to a Parcel. EMPTY is the idle starting state, and the creator reads the fields back in the
 * order writeToParcel emits them.
 */
package com.torronor.majica.features.home.linkinformation.membercontact

import android.os.Parcel
import android.os.Parcelable

data class MemberContactUiState(
    val isLoading: Boolean,
    val contactLensRegister: NoteIntroDetailUI?,
) : Parcelable {

    companion object {
        @JvmField
        val EMPTY: MemberContactUiState = MemberContactUiState(
            isLoading = false,
            contactLensRegister = null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<MemberContactUiState> = MemberContactUiStateCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isLoading) 1 else 0)
        val w = contactLensRegister
        // A null value is written as a lone 0; otherwise a 1 is written, followed by the nested
        // fields.
        if (w == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            w.writeToParcel(out, flags)
        }
    }

    class MemberContactUiStateCreator : Parcelable.Creator<MemberContactUiState> {
        override fun createFromParcel(parcel: Parcel): MemberContactUiState {
            // Reads the flag, then the marker, and parses a NoteIntroDetailUI only when the marker
            // is non-zero.
            return MemberContactUiState(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else NoteIntroDetailUI.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MemberContactUiState?> {
            return arrayOfNulls(size)
        }
    }
}
