/*
 * Gson request body for a listing call; latitude and longitude are optional strings, while label
 * and getmystores fall back to companion constants.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class ListChirashiParam(
    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null,
    @SerializedName("label")
    val label: String = LABEL_CHIRASHI,
    @SerializedName("getmystores")
    val getMyStores: Int = NOT_GET_MY_STORE,
) {
    /**
     * By default, label is "flyer" and getmystores is 1.
     */
    companion object {
        const val LABEL_CHIRASHI = "flyer"
        const val NOT_GET_MY_STORE = 1
    }
}
