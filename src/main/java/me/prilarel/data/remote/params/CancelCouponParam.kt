/*
 * Holds a store serial id, a reservation id and a type, each under a lowercase Gson key.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

/**
 * Only type defaults to 0, while the other two fields default to null.
 */
data class CancelCouponParam(
    @SerializedName("serialstoreid")
    val serialStoreId: Int? = null,
    @SerializedName("reservedid")
    val reservedId: String? = null,
    @SerializedName("type")
    val type: Int? = 0,
)
