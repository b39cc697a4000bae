/*
 * Holds a loading flag, an optional list of followed-store items and an optional error, all
 * written to and read from a Parcel. The order is: loading flag, list presence flag, list size and
 * items, then the error as a Serializable. createFromParcel reads in that same order. Items are
 * written with their own writeToParcel and read back with MyMelroRexUi.CREATOR. EMPTY stands for
 * the state with nothing loaded and no error.
 */
package com.torronor.majica.features.home.store.melrorex

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.domain.model.AppError

data class SupportMelroRexUiState(
    val isLoading: Boolean,
    val myFollowStores: List<SupportMelroRexUi.MyMelroRexUi>?,
    val error: AppError?,
) : Parcelable {
    companion object {
        val EMPTY: SupportMelroRexUiState = SupportMelroRexUiState(
            isLoading = false,
            myFollowStores = null,
            error = null,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<SupportMelroRexUiState> =
            object : Parcelable.Creator<SupportMelroRexUiState> {
                override fun createFromParcel(parcel: Parcel): SupportMelroRexUiState {
                    val isLoading = parcel.readInt() != 0
                    val stores: ArrayList<SupportMelroRexUi.MyMelroRexUi>?
                    if (parcel.readInt() == 0) {
                        stores = null
                    } else {
                        val size = parcel.readInt()
                        stores = ArrayList(size)
                        for (i in 0 until size) {
                            stores.add(SupportMelroRexUi.MyMelroRexUi.CREATOR.createFromParcel(parcel))
                        }
                    }
                    // writeSerializable accepts null, so a missing error comes back as null; the
                    // cast assumes the stored object is an AppError.
                    val error = parcel.readSerializable() as AppError?
                    return SupportMelroRexUiState(isLoading, stores, error)
                }

                override fun newArray(size: Int): Array<SupportMelroRexUiState?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt((if (this@SupportMelroRexUiState.isLoading) 1 else 0))
            val stores = this@SupportMelroRexUiState.myFollowStores
            if (stores == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(stores.size)
                val iter: Iterator<SupportMelroRexUi.MyMelroRexUi> = stores.iterator()
                while (iter.hasNext()) {
                    iter.next().writeToParcel(this, flags)
                }
            }
            // The error goes through Java serialization, while the list items use Parcelable.
            writeSerializable(this@SupportMelroRexUiState.error)
        }
    }
}
