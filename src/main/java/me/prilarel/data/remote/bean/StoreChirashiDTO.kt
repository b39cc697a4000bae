/*
 * Two store lists parsed by Gson from separate keys; either one stays null when its key is absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class StoreChirashiDTO (
	@SerializedName("stores") val stores : List<StoreDTO>? = null,
	@SerializedName("locationStores") val locationStores : List<StoreDTO>? = null
)
