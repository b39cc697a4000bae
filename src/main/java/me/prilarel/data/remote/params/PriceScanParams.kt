/*
 * Price-scan request keyed by JAN code and store id, with coordinates taken from a Location as
 * strings.
 */
package me.prilarel.data.remote.params

import android.location.Location
import com.google.gson.annotations.SerializedName

data class PriceScanParams(
    @SerializedName("jancode")
    val janCode: String? = null,

    val location: Location? = null,

    @SerializedName("serialstoreid")
    val serialStoreId: Int? = null
) {
    /**
     * Computed once at construction; a null location gives the text "null", because toString on a
     * null receiver returns it.
     */
    @SerializedName("latitude")
    val latitude: String = location?.latitude.toString()

    /**
     * Same rule as latitude, and later changes to location are not reflected.
     */
    @SerializedName("longitude")
    val longitude: String = location?.longitude.toString()
}
