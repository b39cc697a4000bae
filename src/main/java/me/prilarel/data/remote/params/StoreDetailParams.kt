/*
 * Carries three optional store ids for a detail request; default Gson drops any id left null.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class StoreDetailParams(
    @SerializedName("groupid")
    val groupId: Int? = null,
    @SerializedName("storeid")
    val storeId: Int? = null,
    @SerializedName("serialstoreid")
    val serialStoreId: Int? = null
)
