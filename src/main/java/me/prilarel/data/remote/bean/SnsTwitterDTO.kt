/*
 * Twitter block parsed by Gson, shaped like the Instagram one; accountname binds to accountName.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class SnsTwitterDTO (
	@SerializedName("caption") val caption : String? = null,
	@SerializedName("placeholder") val placeholder : String? = null,
	@SerializedName("accountname") val accountName : String? = null
)
