/*
 * Carries a loading flag and an optional InstagramUI value as one Parcelable state. EMPTY is the
 * idle starting state, and withLoading toggles the flag. writeToParcel and the creator must keep
 * the same field order.
 */
package com.torronor.majica.features.home.linkinformation

import android.os.Parcel
import android.os.Parcelable

data class WebViewInstagramUiState(
    val isLoading: Boolean,
    val instagram: InstagramUI?,
) : Parcelable {

    companion object {
        @JvmField
        val EMPTY: WebViewInstagramUiState = WebViewInstagramUiState(
            isLoading = false,
            instagram = null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<WebViewInstagramUiState> = WebViewInstagramUiStateCreator()

        @JvmStatic
        fun withLoading(state: WebViewInstagramUiState, isLoading: Boolean): WebViewInstagramUiState {
            // Only the flag changes and the Instagram value is carried over as is, so
            // withLoading(EMPTY, true) gives a loading state with no data.
            return state.copy(isLoading = isLoading, instagram = state.instagram)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isLoading) 1 else 0)
        val w = instagram
        // A 0 or 1 marker comes before the nested value, so the reader can restore null without
        // reading any further.
        if (w == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            w.writeToParcel(out, flags)
        }
    }

    class WebViewInstagramUiStateCreator : Parcelable.Creator<WebViewInstagramUiState> {
        override fun createFromParcel(parcel: Parcel): WebViewInstagramUiState {
            return WebViewInstagramUiState(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else InstagramUI.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<WebViewInstagramUiState?> {
            return arrayOfNulls(size)
        }
    }
}
