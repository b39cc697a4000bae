/*
 * Holds the link-information screen's loading flag and optional SNS content, and lets that state
 * be passed through a Parcel. Writing and reading are split between writeToParcel and
 * UiStateCreator, which must stay in the same field order. EMPTY is the not-loading state with no
 * content.
 */
package com.torronor.majica.features.home.linkinformation

import android.os.Parcel
import android.os.Parcelable

/**
 * Immutable model class for a state in LinkInformation UI.
 *
 * @param isLoading Whether content is loading.
 * @param snsDataContentUI SNS content to display, or null.
 */

data class LinkInformationUiState(
    val isLoading: Boolean,
    val snsDataContentUI: SnsDataContentUI?
): Parcelable {

    /**
     * @suppress
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * @suppress
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLoading) 1 else 0)
        // A 0 or 1 marker comes before the nested content so the reader knows whether to build
        // SnsDataContentUI from the Parcel or use null.
        if (snsDataContentUI == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            snsDataContentUI.writeToParcel(parcel, flags)
        }
    }

    companion object {
        /**
         * Returns an empty UI state.
         */
        @JvmField
        val EMPTY = LinkInformationUiState(
            isLoading = false,
            snsDataContentUI = null
        )

        /**
         * @suppress
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LinkInformationUiState> = UiStateCreator()

        /**
         * @suppress
         */
        class UiStateCreator: Parcelable.Creator<LinkInformationUiState> {
            override fun createFromParcel(parcel: Parcel): LinkInformationUiState {
                // Kotlin evaluates arguments left to right, so the isLoading int is read before
                // the content marker, matching the write order.
                return LinkInformationUiState(
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else SnsDataContentUI.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<LinkInformationUiState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
