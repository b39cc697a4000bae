/*
 * Holds the Instagram block parsed by Gson; the accountname key binds to the property accountName.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class SnsInstagramDTO (
	@SerializedName("caption") val caption : String? = null,
	@SerializedName("placeholder") val placeholder : String? = null,
	@SerializedName("accountname") val accountName : String? = null
)
