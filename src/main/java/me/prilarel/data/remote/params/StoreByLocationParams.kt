/*
 * Builds parameters for a store search by position: a Location becomes latitude and longitude
 * strings, plus two optional flags.
 */
package me.prilarel.data.remote.params

import android.location.Location
import com.google.gson.annotations.SerializedName

data class StoreByLocationParams(
    val location: Location,
    @SerializedName("unlimitflg")
    val unlimitedFlg: String? = null,
    @SerializedName("instoreflg")
    val inStoreFlg: String? = null
) {
    /**
     * This value is copied once at construction, so later changes to the Location are not
     * reflected.
     */
    @SerializedName("latitude")
    val latitude: String = location.latitude.toString()

    @SerializedName("longitude")
    val longitude: String = location.longitude.toString()

    companion object {
        const val UNLIMITED_FLG = "1"
        const val IN_STORE_FLG = "1"
    }
}
